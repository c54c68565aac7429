/*
 * Wires a LineHolder to its content view. The constructor looks up the list and three text views
 * by id, stores them in the holder and sends taps on the title to the holder's onClick. A missing
 * id makes the lookup throw. unbind later clears those references and the listener, and may run
 * only once.
 */
package com.gardatro.samara.save;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.widget.XListViewSimple;

public class LineContentActivity2$LineHolder_ViewBinding implements Unbinder {
  private LineContentActivity2.LineHolder target;

  /**
   * Kept only so unbind can detach the title's click listener. The holder's tvTitle field is
   * cleared on its own.
   */
  private View tvTitleView;

  @UiThread
  public LineContentActivity2$LineHolder_ViewBinding(final LineContentActivity2.LineHolder target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_sline, "field 'lv'", XListViewSimple.class);
    View view = Utils.findRequiredView(source, R.id.tv_sline_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_sline_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops a tap that follows another too closely, so onClick runs once
    // per burst.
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
    LineContentActivity2.LineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of touching cleared fields.
    this.target = null;

    target.lv = null;
    target.tvTitle = null;
    target.tvTheme = null;
    target.tvDay = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
