/*
 * Fills SearchActivity's close text, search icon, AutoCompleteTextView and MyGridView fields. Taps
 * on the close text and the search icon go to the single handler onClcik, which receives the
 * tapped view and must branch on it. Those two views are also held here, so unbind() can remove
 * their listeners after nulling all four activity fields.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.widget.MyGridView;

/**
 * Binds SearchActivity's four views; the search icon and the close text go to onClcik.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvCloseView;
  private View ivSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_close is absent, and castView throws if it is not a TextView.
    // The field and its listener are both set from the same view.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClcik'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClcik'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    // autoTv and gv only get fields; this class attaches no listener to them.
    target.autoTv = Utils.findRequiredViewAsType(source, R.id.auto, "field 'autoTv'", AutoCompleteTextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_search, "field 'gv'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A repeat unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.ivSearch = null;
    target.autoTv = null;
    target.gv = null;

    // Removing the listeners stops the views from holding the target after unbind.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
