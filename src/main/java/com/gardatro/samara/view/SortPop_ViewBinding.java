/*
 * Connects SortPop's six annotated label and marker fields and wires the three row views' clicks
 * to SortPop.onClick, then reverses this in unbind. The row views are kept only here, since
 * SortPop has no fields for them, so unbind can still remove their listeners.
 * SortPop.onCreatePopupView binds against the inflated popup view, which reaches the two-argument
 * constructor.
 */
package com.gardatro.samara.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class SortPop_ViewBinding implements Unbinder {
  private SortPop target;

  private View rlSortDefalutView;
  private View rlSortGoneView;
  private View rlSortThinkView;

  @UiThread
  public SortPop_ViewBinding(SortPop target) {
    // Without a source, the popup window's decor view is searched, so the popup content must
    // already be installed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortPop_ViewBinding(final SortPop target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException quoting the field if the id is absent or the view
    // has another type.
    target.tvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort_defalut, "field 'tvSort1'", TextView.class);
    target.tvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort_gone, "field 'tvSort2'", TextView.class);
    target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort_think, "field 'tvSort3'", TextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.iv_sort_defalut, "field 'ivSort1'", ImageView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.iv_sort_gone, "field 'ivSort2'", ImageView.class);
    target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.iv_sort_think, "field 'ivSort3'", ImageView.class);
    // The rows are bound for clicks only; no SortPop field receives them.
    view = Utils.findRequiredView(source, R.id.rl_sort_defalut, "method 'onClick'");
    rlSortDefalutView = view;
    // The debouncing listener drops rapid repeat clicks and passes the tapped row to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_gone, "method 'onClick'");
    rlSortGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_think, "method 'onClick'");
    rlSortThinkView = view;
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
    SortPop target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort1 = null;
    target.tvSort2 = null;
    target.tvSort3 = null;
    target.ivSort1 = null;
    target.ivSort2 = null;
    target.ivSort3 = null;

    // Dropping the listeners releases the anonymous classes that hold the target.
    rlSortDefalutView.setOnClickListener(null);
    rlSortDefalutView = null;
    rlSortGoneView.setOnClickListener(null);
    rlSortGoneView = null;
    rlSortThinkView.setOnClickListener(null);
    rlSortThinkView = null;
  }
}
