/*
 * Connects six image views of the entertainment layout to EntertainmentActivity's fields and sends
 * a tap on any of them to the one onClick, which gets the tapped view so it can tell them apart by
 * id. The two-argument constructor does all the work, one id at a time: find the view, cast it
 * into the activity field, keep it here and attach a listener. unbind() undoes this in two passes,
 * first nulling the activity fields and then detaching listeners through the views kept here. It
 * must be built after setContentView and unbound at most once.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

/**
 * Binds EntertainmentActivity's six images, each also wired to onClick.
 */
public class EntertainmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private EntertainmentActivity target;

  /**
   * Kept apart from the activity's fields because those are nulled first in unbind(), and the
   * listeners still have to be removed afterwards.
   */
  private View iv1View;
  private View iv2View;
  private View iv3View;
  private View iv4View;
  private View iv5View;
  private View iv6View;

  @UiThread
  public EntertainmentActivity_ViewBinding(EntertainmentActivity target) {
    // Looks views up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any of the six ids missing from source makes findRequiredView throw, naming the description
   * string passed with it, so the binding fails before any listener is set.
   */
  @UiThread
  public EntertainmentActivity_ViewBinding(final EntertainmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_entertainment_1, "field 'iv1' and method 'onClick'");
    // Throws if the view under this id is not an ImageView.
    target.iv1 = Utils.castView(view, R.id.iv_entertainment_1, "field 'iv1'", ImageView.class);
    iv1View = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the activity's single onClick must branch on its
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entertainment_2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv_entertainment_2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entertainment_3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv_entertainment_3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entertainment_4, "field 'iv4' and method 'onClick'");
    target.iv4 = Utils.castView(view, R.id.iv_entertainment_4, "field 'iv4'", ImageView.class);
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entertainment_5, "field 'iv5' and method 'onClick'");
    target.iv5 = Utils.castView(view, R.id.iv_entertainment_5, "field 'iv5'", ImageView.class);
    iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entertainment_6, "field 'iv6' and method 'onClick'");
    target.iv6 = Utils.castView(view, R.id.iv_entertainment_6, "field 'iv6'", ImageView.class);
    iv6View = view;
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
    // A local copy lets the activity's fields be cleared after this.target has already been set to
    // null.
    EntertainmentActivity target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;

    // Removing the listeners stops the views from holding the target after unbind.
    iv1View.setOnClickListener(null);
    // Clearing the kept view after its listener means a later unbind() cannot reach these views
    // again; the null target check stops it first anyway.
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    iv5View.setOnClickListener(null);
    iv5View = null;
    iv6View.setOnClickListener(null);
    iv6View = null;
  }
}
