/*
 * Looks up RimDCFragment's tab indicator, pager and header in the given source view, then nulls
 * all three on unbind(). Each lookup throws when its id is absent or of another type, so the
 * layout must already be inflated. The binder works once: unbind() drops its target first.
 */
package com.gardatro.samara.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds RimDCFragment's tab strip, pager and header, and unbind() clears them.
 */
public class RimDCFragment_ViewBinding implements Unbinder {
  private RimDCFragment target;

  @UiThread
  public RimDCFragment_ViewBinding(RimDCFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the view to the class given, and the quoted field name appears
    // only in the failure message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", ViewPager.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RimDCFragment target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding these views after unbind.
    target.magicIndicator = null;
    target.vp = null;
    target.rlHead = null;
  }
}
