/*
 * Binds RimTHActivity's annotated view fields and its ll_daohang click handler by looking the
 * views up by id in a source view, and clears them all again in unbind. The one-argument
 * constructor uses the activity window's decor view as the source. unbind can run only once.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.refresh.RecyclerRefreshLayout;

public class RimTHActivity_ViewBinding implements Unbinder {
  private RimTHActivity target;

  private View llDaohangView;

  @UiThread
  public RimTHActivity_ViewBinding(RimTHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RimTHActivity_ViewBinding(final RimTHActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or has another view
    // type, so layout mismatches show up at bind time.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_daohang_sort, "field 'ivSort'", ImageView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_daohang_location, "field 'ivMap'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
    llDaohangView = view;
    // The debouncing listener drops clicks that come too soon after a previous one before
    // forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RimTHActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.ivSort = null;
    target.ivMap = null;
    target.recyclerView = null;
    target.mRecyclerRefreshLayout = null;

    // This view is kept in a field only so its listener can be removed here.
    llDaohangView.setOnClickListener(null);
    llDaohangView = null;
  }
}
