/*
 * Binds ViewHolder.HeadHolder's map, share, want-to-go and been-there views. Each is required in
 * the source view, cast into the holder's field and given a debounced listener that calls onClcik.
 * unbind runs once, nulling the four fields before detaching the listeners through the references
 * kept here.
 */
package com.gardatro.samara.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class ViewHolder$HeadHolder_ViewBinding implements Unbinder {
  private ViewHolder.HeadHolder target;

  /**
   * These are kept separately because unbind nulls the holder's fields before it removes the
   * listeners, and still needs the views at that point.
   */
  private View mapView;
  private View shareView;
  private View loveView;
  private View goneView;

  @UiThread
  public ViewHolder$HeadHolder_ViewBinding(final ViewHolder.HeadHolder target, View source) {
    this.target = target;

    View view;
    // A missing iv_map id, or a view that is not an ImageView, makes the constructor throw with
    // this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onClcik'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClcik'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    // tv_xinw feeds the tvLove field and tv_zuw feeds the tvGone field, and the holder tells the
    // two apart by id in onClcik.
    view = Utils.findRequiredView(source, R.id.tv_xinw, "field 'tvLove' and method 'onClcik'");
    target.tvLove = Utils.castView(view, R.id.tv_xinw, "field 'tvLove'", TextView.class);
    loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuw, "field 'tvGone' and method 'onClcik'");
    target.tvGone = Utils.castView(view, R.id.tv_zuw, "field 'tvGone'", TextView.class);
    goneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder.HeadHolder target = this.target;
    // The target is cleared first, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMap = null;
    target.ivShare = null;
    target.tvLove = null;
    target.tvGone = null;

    mapView.setOnClickListener(null);
    mapView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    loveView.setOnClickListener(null);
    loveView = null;
    goneView.setOnClickListener(null);
    goneView = null;
  }
}
