/*
 * Binds RimHolder's views. The text views, the index image, the price row and view_price are
 * looked up in the source view and stored in the holder's fields. tv_reserve and btn_more forward
 * clicks to onClcik, and ll_1 to ll_4 forward clicks to onLookRim. Every lookup is required, so a
 * layout missing any of these ids fails in the constructor. unbind may run once: it nulls the
 * holder's fields, then detaches the six listeners.
 */
package com.gardatro.samara.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class RimHolder_ViewBinding implements Unbinder {
  private RimHolder target;

  /**
   * ll_1 to ll_4 and btn_more have no field in RimHolder, so these references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View reserveView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View moreView;

  @UiThread
  public RimHolder_ViewBinding(final RimHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view found is not a TextView.
    target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_etitle, "field 'tvTheme'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_reserve is both a field and a click target. It is looked up once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onClcik'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    reserveView = view;
    // Each listener is debounced, so quick repeat clicks are dropped before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'imageView'", ImageView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // viewPrice is typed as View, so no cast is needed.
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onLookRim'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookRim(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onLookRim'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookRim(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onLookRim'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookRim(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onLookRim'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookRim(p0);
      }
    });
    // btn_more also reaches onClcik, where RimHolder decides by view id what, if anything,
    // happens.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClcik'");
    moreView = view;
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
    RimHolder target = this.target;
    // A second unbind call fails here, which keeps the listener removal below from running on
    // references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHtml = null;
    target.tvTitle = null;
    target.tvTheme = null;
    target.tvRegion = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvTraffic = null;
    target.tvAddress = null;
    target.tvReserve = null;
    target.imageView = null;
    target.llPrice = null;
    target.viewPrice = null;

    reserveView.setOnClickListener(null);
    reserveView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
