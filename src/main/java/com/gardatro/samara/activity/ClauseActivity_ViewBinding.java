/*
 * Fills ClauseActivity's tv and tvClose from a root view, so both are set before onCreate writes
 * the page text into them: BaseActivity.setContentView calls ButterKnife.bind(this), and that call
 * reaches this class. Both fields are null again after unbind().
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

/**
 * Binds ClauseActivity's title and page text, and unbind() clears them.
 */
public class ClauseActivity_ViewBinding implements Unbinder {
  private ClauseActivity target;

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent from the layout or the view is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_circuitTitle, "field 'tv'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseActivity target = this.target;
    // A second unbind() throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvClause = null;
  }
}
