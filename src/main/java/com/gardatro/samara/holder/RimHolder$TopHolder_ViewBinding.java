/*
 * Wires the header views of RimHolder.TopHolder. The share, map, want-to-go and been-there views
 * are each looked up in the source view, cast and stored in the holder's field, and given a click
 * listener that forwards to the holder's OnClcik. The photo-count text is only looked up and
 * stored. ButterKnife.bind finds this class through the holder's class name and runs the
 * constructor. unbind undoes this once: it clears the holder's fields, then detaches the four
 * listeners through the views kept here.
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

public class RimHolder$TopHolder_ViewBinding implements Unbinder {
  private RimHolder.TopHolder target;

  /**
   * These are separate references to the clickable views, so unbind can still detach their
   * listeners after the holder's fields have been nulled.
   */
  private View shareView;
  private View mapView;
  private View loveView;
  private View goneView;

  @UiThread
  public RimHolder$TopHolder_ViewBinding(final RimHolder.TopHolder target, View source) {
    this.target = target;

    View view;
    // This throws if R.id.iv_share is absent from source, and the description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClcik'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // The debouncing listener drops a click that comes in quick succession after another, before
    // anything reaches OnClcik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'OnClcik'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinw, "field 'tvLove' and method 'OnClcik'");
    target.tvLove = Utils.castView(view, R.id.tv_xinw, "field 'tvLove'", TextView.class);
    loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuw, "field 'tvGone' and method 'OnClcik'");
    target.tvGone = Utils.castView(view, R.id.tv_zuw, "field 'tvGone'", TextView.class);
    goneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RimHolder.TopHolder target = this.target;
    // The target is cleared before anything else, so any later call to unbind fails here rather
    // than touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.ivMap = null;
    target.tvLove = null;
    target.tvGone = null;
    target.tvPic = null;

    shareView.setOnClickListener(null);
    shareView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    loveView.setOnClickListener(null);
    loveView = null;
    goneView.setOnClickListener(null);
    goneView = null;
  }
}
