/*
 * Attaches a GooglveFragment to its inflated views. The constructor finds each required id in
 * source, casts the view to the declared type and stores it in the fragment's fields. It also
 * gives each of the eight buttons its own listener that forwards the clicked view to
 * target.onClick. unbind reverses both steps exactly once: it nulls the fragment's fields, then
 * detaches the listeners through the ib1View to ib8View references kept here.
 */
package com.gardatro.samara.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

/**
 * Binds GooglveFragment's title and its eight tip buttons, each also wired to onClick.
 */
public class GooglveFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is what marks this binding as
   * already spent.
   */
  private GooglveFragment target;

  /**
   * Each button is also kept here as a plain View, so unbind can still reach it to remove its
   * listener after the fragment's typed field has been nulled.
   */
  private View ib1View;
  private View ib2View;
  private View ib3View;
  private View ib4View;
  private View ib5View;
  private View ib6View;
  private View ib7View;
  private View ib8View;

  /**
   * A missing id or a view of the wrong type makes findRequiredView or castView throw, quoting the
   * field name. Binding stops at that point, with the earlier fields already set, so layout ids
   * and fields must stay in step.
   */
  @UiThread
  public GooglveFragment_ViewBinding(final GooglveFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, so ib1 and the view that receives
    // clicks are the same object.
    view = Utils.findRequiredView(source, R.id.ib_gonglve1, "field 'ib1' and method 'onClick'");
    target.ib1 = Utils.castView(view, R.id.ib_gonglve1, "field 'ib1'", ImageButton.class);
    ib1View = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight buttons call the same target.onClick, so the fragment must tell them apart
        // from the clicked view p0 alone.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gonglve2, "field 'ib2' and method 'onClick'");
    target.ib2 = Utils.castView(view, R.id.ib_gonglve2, "field 'ib2'", ImageButton.class);
    ib2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gonglve3, "field 'ib3' and method 'onClick'");
    target.ib3 = Utils.castView(view, R.id.ib_gonglve3, "field 'ib3'", ImageButton.class);
    ib3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gonglve4, "field 'ib4' and method 'onClick'");
    target.ib4 = Utils.castView(view, R.id.ib_gonglve4, "field 'ib4'", ImageButton.class);
    ib4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gonglve5, "field 'ib5' and method 'onClick'");
    target.ib5 = Utils.castView(view, R.id.ib_gonglve5, "field 'ib5'", ImageButton.class);
    ib5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gonglve6, "field 'ib6' and method 'onClick'");
    target.ib6 = Utils.castView(view, R.id.ib_gonglve6, "field 'ib6'", ImageButton.class);
    ib6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gonglve7, "field 'ib7' and method 'onClick'");
    target.ib7 = Utils.castView(view, R.id.ib_gonglve7, "field 'ib7'", ImageButton.class);
    ib7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gonglve8, "field 'ib8' and method 'onClick'");
    target.ib8 = Utils.castView(view, R.id.ib_gonglve8, "field 'ib8'", ImageButton.class);
    ib8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound last and has no listener. If it is missing, the exception comes only
    // after all eight buttons are already wired.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_circuitTitle, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind still has
    // it to work with.
    GooglveFragment target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any code in the fragment that reads these fields gets null.
    target.ib1 = null;
    target.ib2 = null;
    target.ib3 = null;
    target.ib4 = null;
    target.ib5 = null;
    target.ib6 = null;
    target.ib7 = null;
    target.ib8 = null;
    target.tv = null;

    // Removing the listeners stops the views from holding the target after unbind.
    ib1View.setOnClickListener(null);
    // Once its listener is gone, the view reference is dropped too, so after unbind this object
    // holds no views.
    ib1View = null;
    ib2View.setOnClickListener(null);
    ib2View = null;
    ib3View.setOnClickListener(null);
    ib3View = null;
    ib4View.setOnClickListener(null);
    ib4View = null;
    ib5View.setOnClickListener(null);
    ib5View = null;
    ib6View.setOnClickListener(null);
    ib6View = null;
    ib7View.setOnClickListener(null);
    ib7View = null;
    ib8View.setOnClickListener(null);
    ib8View = null;
  }
}
