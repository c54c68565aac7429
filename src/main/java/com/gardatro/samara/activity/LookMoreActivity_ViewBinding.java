/*
 * Fills LookMoreActivity's webView and tv from the views with ids webview and tv_circuitTitle
 * under a root view. Either lookup throws IllegalStateException if its id is absent or its view
 * has another type. After the one allowed unbind(), both fields are null again.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

/**
 * Binds LookMoreActivity's web view and title, and unbind() clears them.
 */
public class LookMoreActivity_ViewBinding implements Unbinder {
  private LookMoreActivity target;

  @UiThread
  public LookMoreActivity_ViewBinding(LookMoreActivity target) {
    // The decor view is the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMoreActivity_ViewBinding(LookMoreActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_circuitTitle, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv = null;
  }
}
