/*
 * Looks up PicActivity's header text (id tv_around) and picture RecyclerView (id
 * recyclerview_around) in a root view and assigns them to tvHead and mRecyclerView. Each lookup
 * throws IllegalStateException, naming the field, if the id is missing or the view has another
 * type. unbind() sets both fields back to null and throws if called twice.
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

/**
 * Binds PicActivity's title and picture list, and unbind() clears them.
 */
public class PicActivity_ViewBinding implements Unbinder {
  private PicActivity target;

  @UiThread
  public PicActivity_ViewBinding(PicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicActivity_ViewBinding(PicActivity target, View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_around, "field 'tvHead'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_around, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.mRecyclerView = null;
  }
}
