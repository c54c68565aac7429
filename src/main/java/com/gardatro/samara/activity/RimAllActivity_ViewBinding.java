/*
 * Connects RimAllActivity's pager, MagicIndicator tab strip and title to its fields, and routes
 * taps on three views to the activity. imageView2 calls onMap() with no argument, while ll_daohang
 * and iv_daohang_sort both call onClick(view), which must tell them apart by the view passed. Each
 * tap view is kept in a private field so that unbind() can remove its listener after nulling the
 * activity's fields.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds RimAllActivity's pager, tab strip and title; imageView2 goes to onMap, and the header row
 * and sort icon go to onClick.
 */
public class RimAllActivity_ViewBinding implements Unbinder {
  private RimAllActivity target;

  private View imageView2View;
  private View llDaohangView;
  private View ivDaohangSortView;

  @UiThread
  public RimAllActivity_ViewBinding(RimAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RimAllActivity_ViewBinding(final RimAllActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    // imageView2 has no field on the activity. The lookup exists only to attach the listener, and
    // it still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'onMap'");
    imageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMap();
      }
    });
    // The header row and the sort icon share one handler, and the tapped view is the only way that
    // handler can tell which one was hit.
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
    // A second unbind() fails on the check below, before any listener is touched.
    RimAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.magicIndicator = null;
    target.tvHead = null;

    // Removing the listeners stops the views from holding the target after unbind.
    imageView2View.setOnClickListener(null);
    imageView2View = null;
    llDaohangView.setOnClickListener(null);
    llDaohangView = null;
    ivDaohangSortView.setOnClickListener(null);
    ivDaohangSortView = null;
  }
}
