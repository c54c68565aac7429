/*
 * Connects RimDCActivity's MagicIndicator, title and MViewPager to its fields and hooks three tap
 * targets to the activity. iv_daohang_location calls onMap() with no argument, and ll_daohang and
 * iv_daohang_sort both call onClick with the tapped view. The three tap views are kept here
 * because none of them has a field on the activity, and unbind() needs them to remove the
 * listeners.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.widget.MViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds RimDCActivity's tab strip, title and pager; the location icon goes to onMap, and the header
 * row and sort icon go to onClick.
 */
public class RimDCActivity_ViewBinding implements Unbinder {
  private RimDCActivity target;

  private View ivDaohangLocationView;
  private View llDaohangView;
  private View ivDaohangSortView;

  @UiThread
  public RimDCActivity_ViewBinding(RimDCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RimDCActivity_ViewBinding(final RimDCActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    // vp is looked up as MViewPager, so a plain ViewPager under view_pager in this layout would
    // make the lookup throw.
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", MViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_daohang_location, "method 'onMap'");
    ivDaohangLocationView = view;
    // Each listener captures target through the final parameter. DebouncingOnClickListener drops a
    // tap that comes before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
    llDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daohang_sort, "method 'onClick'");
    ivDaohangSortView = view;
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
    // target is null only after an earlier unbind(), so a repeat call throws before touching the
    // views.
    RimDCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.tvHead = null;
    target.vp = null;

    // Removing the listeners stops the views from holding the target after unbind.
    ivDaohangLocationView.setOnClickListener(null);
    ivDaohangLocationView = null;
    llDaohangView.setOnClickListener(null);
    llDaohangView = null;
    ivDaohangSortView.setOnClickListener(null);
    ivDaohangSortView = null;
  }
}
