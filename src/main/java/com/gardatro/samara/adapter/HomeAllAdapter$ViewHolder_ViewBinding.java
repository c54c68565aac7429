/*
 * Connects each field of HomeAllAdapter.ViewHolder to its view inside an inflated row, and later
 * releases those references. The constructor fills all eight fields at once. unbind may run only
 * once, because it clears the stored target before nulling the fields.
 */
package com.gardatro.samara.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class HomeAllAdapter$ViewHolder_ViewBinding implements Unbinder {

    private HomeAllAdapter.ViewHolder target;

    @UiThread
    public HomeAllAdapter$ViewHolder_ViewBinding(HomeAllAdapter.ViewHolder target, View source) {
        // Kept so that unbind knows which holder to clear; null afterwards marks the binding as
        // released.
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view is not of the requested type, so a layout mismatch fails as soon as the holder is
        // created.
        target.tvCName = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCName'", TextView.class);
        target.tvEName = Utils.findRequiredViewAsType(source, R.id.tv_ename, "field 'tvEName'", TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
        target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
        target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAllAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second call fails the check above instead of
        // silently passing.
        this.target = null;

        target.tvCName = null;
        target.tvEName = null;
        target.tvTheme = null;
        target.tvGone = null;
        target.tvLove = null;
        target.ivStar = null;
        target.iv = null;
        target.ll = null;
    }
}
