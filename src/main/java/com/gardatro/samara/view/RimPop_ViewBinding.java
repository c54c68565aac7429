/*
 * Binds RimPop's eight count texts and eight clickable rows, found in one source view, and routes
 * every row click to the same target.onClick, which receives the clicked row. Row views are kept
 * in fields only so unbind() can detach their listeners. unbind() clears the target first, then
 * the text fields, then each row's listener and reference; after that the binder is spent.
 */
package com.gardatro.samara.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

/**
 * Binder for RimPop. It assigns the eight count texts and wires the eight rows to onClick.
 */
public class RimPop_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is the only guard against a second call.
   */
  private RimPop target;

  /**
   * Row references are kept solely for unbind(), since the target holds no field for them.
   */
  private View rlDaohang1View;
  private View rlDaohang2View;
  private View rlDaohang3View;
  private View rlDaohang4View;
  private View rlDaohang5View;
  private View rlDaohang6View;
  private View rlDaohang7View;
  private View rlDaohang8View;

  @UiThread
  public RimPop_ViewBinding(RimPop target) {
    // Looks views up in the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it and call it with the clicked row.
   */
  @UiThread
  public RimPop_ViewBinding(final RimPop target, View source) {
    this.target = target;

    // One local is reused for each row lookup before it is stored in its own field.
    View view;
    // Each text lookup throws if its id is missing from the layout or is not a TextView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_popup_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_popup_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_popup_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_popup_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_popup_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_popup_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_popup_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_popup_8, "field 'tv8'", TextView.class);
    // findRequiredView does no type check, as only the View method setOnClickListener is used; the
    // quoted text names the method in a failure message.
    view = Utils.findRequiredView(source, R.id.rl_daohang_1, "method 'onClick'");
    rlDaohang1View = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row itself, so onClick receives rl_daohang_1's view here.
        target.onClick(p0);
      }
    });
    // Rows 2 to 8 repeat the same pattern; adding a row needs its field, a block like this, and
    // its two lines in unbind().
    view = Utils.findRequiredView(source, R.id.rl_daohang_2, "method 'onClick'");
    rlDaohang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang_3, "method 'onClick'");
    rlDaohang3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang_4, "method 'onClick'");
    rlDaohang4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang_5, "method 'onClick'");
    rlDaohang5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang_6, "method 'onClick'");
    rlDaohang6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang_7, "method 'onClick'");
    rlDaohang7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang_8, "method 'onClick'");
    rlDaohang8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RimPop target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view, so a throw part way through still leaves the binder marked spent.
    this.target = null;

    // The texts had no listeners attached, so nulling their fields is enough.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;

    // Removing the listeners stops the views from holding the target after unbind.
    rlDaohang1View.setOnClickListener(null);
    // Dropping the row reference as well leaves the binder holding no views.
    rlDaohang1View = null;
    rlDaohang2View.setOnClickListener(null);
    rlDaohang2View = null;
    rlDaohang3View.setOnClickListener(null);
    rlDaohang3View = null;
    rlDaohang4View.setOnClickListener(null);
    rlDaohang4View = null;
    rlDaohang5View.setOnClickListener(null);
    rlDaohang5View = null;
    rlDaohang6View.setOnClickListener(null);
    rlDaohang6View = null;
    rlDaohang7View.setOnClickListener(null);
    rlDaohang7View = null;
    rlDaohang8View.setOnClickListener(null);
    rlDaohang8View = null;
  }
}
