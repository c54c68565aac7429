/*
 * Assigns ReGeocoderActivity's mapView from the view with id map under a root view, throwing
 * IllegalStateException if the id is absent or the view is not a MapView.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.gardatro.samara.R;

/**
 * Binds ReGeocoderActivity's map view, and unbind() clears it.
 */
public class ReGeocoderActivity_ViewBinding implements Unbinder {
  private ReGeocoderActivity target;

  @UiThread
  public ReGeocoderActivity_ViewBinding(ReGeocoderActivity target) {
    // The window's decor view is the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReGeocoderActivity_ViewBinding(ReGeocoderActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReGeocoderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; no MapView lifecycle method is called here.
    target.mapView = null;
  }
}
