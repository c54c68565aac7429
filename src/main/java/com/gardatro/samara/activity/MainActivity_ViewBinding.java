/*
 * Wires MainActivity's pager and four tab icons. Each icon is stored in its field and also gets a
 * debouncing click listener that passes the tapped view to target.onClick, so that single handler
 * must tell the tabs apart by the view. The constructor also keeps each icon view in a private
 * field. unbind() uses those fields to null out the activity's fields and remove the four
 * listeners, and it may run only once.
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
import com.gardatro.samara.widget.MViewPager;

/**
 * Binds MainActivity's pager and its four tab icons; a tap on any icon goes to onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These are kept apart from target.iv1 to iv4 so that unbind() can still reach the views after
   * it has nulled the activity's fields.
   */
  private View iv1View;
  private View iv2View;
  private View iv3View;
  private View iv4View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_mian, "field 'vp'", MViewPager.class);
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // ImageView. So the constructor either sets all four icons or fails.
    view = Utils.findRequiredView(source, R.id.iv_mian_1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv_mian_1, "field 'iv1'", ImageView.class);
    iv1View = view;
    // The listener holds target, captured through the final parameter. DebouncingOnClickListener
    // drops a tap that arrives before the main thread has re-enabled clicks, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mian_2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv_mian_2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mian_3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv_mian_3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mian_4, "field 'iv4' and method 'onClick'");
    target.iv4 = Utils.castView(view, R.id.iv_mian_4, "field 'iv4'", ImageView.class);
    iv4View = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;

    // Removing the listeners stops the views from holding the target after unbind.
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
  }
}
