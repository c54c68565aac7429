/*
 * Wires the views of a LineHolder to views found under a given root view, and later clears them.
 * The constructor looks up the list, title, theme and day views by id, and fails if any is absent
 * or of the wrong type. It also attaches a debounced click listener to the title that calls the
 * holder's onClick. unbind reverses all of this and may run only once.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.widget.XListViewSimple;

public class LineContentActivity$LineHolder_ViewBinding implements Unbinder {
  private LineContentActivity.LineHolder target;

  /**
   * Kept so unbind can remove the click listener from the title view after the holder's fields are
   * cleared.
   */
  private View tvTitleView;

  @UiThread
  public LineContentActivity$LineHolder_ViewBinding(final LineContentActivity.LineHolder target,
      View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_sline, "field 'lv'", XListViewSimple.class);
    view = Utils.findRequiredView(source, R.id.tv_sline_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_sline_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_sline_theme, "field 'tvTheme'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_sline_days, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineContentActivity.LineHolder target = this.target;
    // A second unbind call ends here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvTitle = null;
    target.tvTheme = null;
    target.tvDay = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
