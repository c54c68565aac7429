/*
 * Finds LineContentActivity's scroll view and loading view by id under a root view and writes them
 * into the activity. Each lookup throws if its id is absent or its view has another type. unbind()
 * writes null back, so code that runs on the activity after it must not touch scrollView or
 * loadingView.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.R;
import com.gardatro.samara.view.LoadingView;

/**
 * Binds LineContentActivity's zoom scroll view and loading view. The day holders bind themselves
 * through LineContentActivity$LineHolder_ViewBinding.
 */
public class LineContentActivity_ViewBinding implements Unbinder {
  private LineContentActivity target;

  @UiThread
  public LineContentActivity_ViewBinding(LineContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineContentActivity_ViewBinding(LineContentActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToZoomScrollViewEx.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind() fail at the check above.
    this.target = null;

    target.scrollView = null;
    target.loadingView = null;
  }
}
