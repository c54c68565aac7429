/*
 * Finds the two views in source and stores them into the fragment's fields. There are no listeners
 * here, so unbind only has references to reset.
 */
package com.gardatro.samara.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

/**
 * Binds IntroductFragment's title and web view, and unbind() clears them.
 */
public class IntroductFragment_ViewBinding implements Unbinder {
  private IntroductFragment target;

  @UiThread
  public IntroductFragment_ViewBinding(IntroductFragment target, View source) {
    this.target = target;

    // Throws if tv_circuitTitle is missing or is not a TextView, and the message names field 'tv'.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_circuitTitle, "field 'tv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductFragment target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling webView only drops the fragment's reference to it. The WebView is not stopped or
    // destroyed here.
    target.tv = null;
    target.webView = null;
  }
}
