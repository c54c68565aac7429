/*
 * Binds the scenery activity's pull-to-zoom scroll view to its scrollView field. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * A missing view makes the lookup throw. unbind nulls the field and throws if called a second
 * time.
 */
package com.gardatro.samara.save;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

public class SceneryContentActivity2_ViewBinding implements Unbinder {
  private SceneryContentActivity2 target;

  @UiThread
  public SceneryContentActivity2_ViewBinding(SceneryContentActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneryContentActivity2_ViewBinding(SceneryContentActivity2 target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToZoomScrollViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneryContentActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind fail at the check above.
    this.target = null;

    target.scrollView = null;
  }
}
