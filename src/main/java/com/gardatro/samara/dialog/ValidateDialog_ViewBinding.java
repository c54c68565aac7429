/*
 * Connects ValidateDialog's three TextViews t1 to t3 and its EditText et to fields, and sends taps
 * on b1, b2 and b3 to the one handler onClick, which gets the tapped view and must branch on it.
 * b1 to b3 have no fields on the dialog, so their views are kept here for unbind(). unbind() nulls
 * the four fields and then removes the three listeners, and a second unbind() throws.
 */
package com.gardatro.samara.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

/**
 * Binds ValidateDialog's three number texts and its answer field; b1, b2 and b3 go to onClick.
 */
public class ValidateDialog_ViewBinding implements Unbinder {
  private ValidateDialog target;

  private View b3View;
  private View b1View;
  private View b2View;

  @UiThread
  public ValidateDialog_ViewBinding(ValidateDialog target) {
    // Looks views up in the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateDialog_ViewBinding(final ValidateDialog target, View source) {
    this.target = target;

    // The lookups run in the order t1, t2, t3, et, b3, b1, b2. The first missing id or wrong type
    // throws IllegalStateException, and the fields after it stay unset.
    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.b3, "method 'onClick'");
    b3View = view;
    // The listener holds target through the final parameter. DebouncingOnClickListener drops a tap
    // that comes before the main thread re-enables clicks, so a double tap on a button counts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b1, "method 'onClick'");
    b1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b2, "method 'onClick'");
    b2View = view;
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
    ValidateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.et = null;

    // Removing the listeners stops the views from holding the target after unbind.
    b3View.setOnClickListener(null);
    b3View = null;
    b1View.setOnClickListener(null);
    b1View = null;
    b2View.setOnClickListener(null);
    b2View = null;
  }
}
