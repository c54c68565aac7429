/*
 * Connects the share dialog's eight LinearLayout fields to views found by id, and clears them
 * again in unbind. The one-argument constructor searches the dialog window's decor view, and the
 * two-argument one searches any given view. Utils.findRequiredViewAsType throws, naming the field,
 * when an id is missing or has the wrong type, so every row must exist in the layout. unbind can
 * succeed only once.
 */
package com.gardatro.samara.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog while it is bound; null marks the bindings as cleared.
   */
  private ShareBottomDialog target;

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    // Needs the dialog's window to exist, because the lookup starts at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target, View source) {
    this.target = target;

    target.llSina = Utils.findRequiredViewAsType(source, R.id.ll_sina_friend_circle, "field 'llSina'", LinearLayout.class);
    target.llTenctent = Utils.findRequiredViewAsType(source, R.id.ll_tencent_weibo, "field 'llTenctent'", LinearLayout.class);
    target.llZone = Utils.findRequiredViewAsType(source, R.id.ll_qzone, "field 'llZone'", LinearLayout.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin_friend, "field 'llWeixin'", LinearLayout.class);
    target.mLlWechatCircle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_circle, "field 'mLlWechatCircle'", LinearLayout.class);
    target.mLlWechatCollect = Utils.findRequiredViewAsType(source, R.id.ll_wechat_collect, "field 'mLlWechatCollect'", LinearLayout.class);
    target.mLlQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
    target.llDouban = Utils.findRequiredViewAsType(source, R.id.ll_douban, "field 'llDouban'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.llSina = null;
    target.llTenctent = null;
    target.llZone = null;
    target.llWeixin = null;
    target.mLlWechatCircle = null;
    target.mLlWechatCollect = null;
    target.mLlQq = null;
    target.llDouban = null;
  }
}
