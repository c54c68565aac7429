// Stand-in for FlycoAnimation (com.flyco.animation): a set of property animations played on a view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet;
    protected long duration = 500;

    /**
     * Fills animatorSet with the animations for view.
     */
    public abstract void setAnimation(View view);

    /**
     * listener may be null.
     */
    public void playOn(View view, Animator.AnimatorListener listener) {
        reset(view);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    /**
     * Puts back every property the animations change.
     */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotationX(0);
        view.setScaleX(1);
        view.setScaleY(1);
    }
}
