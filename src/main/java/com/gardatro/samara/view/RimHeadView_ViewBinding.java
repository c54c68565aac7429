/*
 * Connects RimHeadView's annotated fields and its click handler to views found under a source
 * view, and undoes that in unbind. Each of the four clickable views is kept both in the target's
 * field and in a private field here, so unbind can remove its listener after the target's fields
 * are cleared; tv_pic is only looked up. ButterKnife.bind(this, view) in RimHeadView's constructor
 * is what creates it.
 */
package com.gardatro.samara.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class RimHeadView_ViewBinding implements Unbinder {
  private RimHeadView target;

  private View ivShareView;
  private View ivMapView;
  private View tvLoveView;
  private View tvGoneView;

  @UiThread
  public RimHeadView_ViewBinding(RimHeadView target) {
    // With no separate source, the target view itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public RimHeadView_ViewBinding(final RimHeadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this field and method if the id is
    // absent, and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClcik'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the clicked view to OnClcik,
    // whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'OnClcik'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinw, "field 'tvLove' and method 'OnClcik'");
    target.tvLove = Utils.castView(view, R.id.tv_xinw, "field 'tvLove'", TextView.class);
    tvLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuw, "field 'tvGone' and method 'OnClcik'");
    target.tvGone = Utils.castView(view, R.id.tv_zuw, "field 'tvGone'", TextView.class);
    tvGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    // tv_pic has no click binding, so it is only found and cast.
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RimHeadView target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.ivMap = null;
    target.tvLove = null;
    target.tvGone = null;
    target.tvPic = null;

    // Listeners are removed so the views no longer reach the target through the anonymous listener
    // classes.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
    tvLoveView.setOnClickListener(null);
    tvLoveView = null;
    tvGoneView.setOnClickListener(null);
    tvGoneView = null;
  }
}
