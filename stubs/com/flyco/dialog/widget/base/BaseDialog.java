// Stand-in for FlycoDialog (com.flyco.dialog): a dialog without title or frame whose content
// plays a show animation and, when dismissed, a dismiss animation (null means none).
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    /**
     * The view the animations play on; a subclass sets it in onCreate.
     */
    protected View mAnimatedView;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Runs each time the dialog is about to show, after its view exists.
     */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        if (mShowAnim != null) {
            mShowAnim.playOn(mAnimatedView, null);
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim != null && isShowing()) {
            mDismissAnim.playOn(mAnimatedView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    superDismiss();
                }
            });
        } else {
            superDismiss();
        }
    }

    private void superDismiss() {
        super.dismiss();
        if (mAnimatedView != null) {
            BaseAnimatorSet.reset(mAnimatedView);
        }
    }
}
