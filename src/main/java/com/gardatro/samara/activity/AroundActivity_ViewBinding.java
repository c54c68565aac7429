/*
 * Looks up the activity's RecyclerView and header TextView by id, assigns them to its fields and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first. Unbinding twice throws IllegalStateException.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class AroundActivity_ViewBinding implements Unbinder {
  private AroundActivity target;

  @UiThread
  public AroundActivity_ViewBinding(AroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundActivity_ViewBinding(AroundActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not of the requested type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_around, "field 'mRecyclerView'", RecyclerView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_around, "field 'tvHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvHead = null;
  }
}
