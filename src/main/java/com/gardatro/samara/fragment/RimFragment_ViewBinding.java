/*
 * Looks up RimFragment's refresh layout and list in the given source view, then clears both on
 * unbind(). Each lookup throws when its id is absent or of the wrong type, so both ids must be in
 * the layout before construction.
 */
package com.gardatro.samara.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.refresh.RecyclerRefreshLayout;

/**
 * Binds RimFragment's refresh layout and list, and unbind() clears them.
 */
public class RimFragment_ViewBinding implements Unbinder {
  private RimFragment target;

  @UiThread
  public RimFragment_ViewBinding(RimFragment target, View source) {
    this.target = target;

    // The quoted field name serves only the exception message when the lookup fails.
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RimFragment target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this both fields are null, so fragment code using them must not run past unbind.
    target.mRecyclerRefreshLayout = null;
    target.recyclerView = null;
  }
}
