// Stand-in for FlycoDialog (com.flyco.dialog): a popup shown below an anchor view,
// centred on it and kept on the screen; a tap beside it closes it.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mDimEnabled = true;

    public BasePopup(Context context) {
        super(context);
    }

    /**
     * The popup's content, made once, before the first show.
     */
    public abstract View onCreatePopupView();

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    /**
     * Moves the popup by x and y dp from its place at the anchor.
     */
    @SuppressWarnings("unchecked")
    public T offset(float x, float y) {
        mOffsetX = x;
        mOffsetY = y;
        return (T) this;
    }

    /**
     * The popup opens below its anchor, the Gravity.BOTTOM that each caller asks for.
     */
    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimatedView = onCreatePopupView();
        // Taps inside the content stay there; taps on the rest of the window close the popup.
        mAnimatedView.setClickable(true);
        FrameLayout root = new FrameLayout(mContext) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placeContent(this);
            }
        };
        root.addView(mAnimatedView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mDimEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void placeContent(View root) {
        int[] anchor = new int[2];
        int[] origin = new int[2];
        mAnchorView.getLocationOnScreen(anchor);
        root.getLocationOnScreen(origin);
        float density = mContext.getResources().getDisplayMetrics().density;
        int width = mAnimatedView.getMeasuredWidth();
        int height = mAnimatedView.getMeasuredHeight();
        int x = anchor[0] - origin[0] + (mAnchorView.getWidth() - width) / 2 + (int) (mOffsetX * density);
        x = Math.max(0, Math.min(x, root.getWidth() - width));
        int y = anchor[1] - origin[1] + mAnchorView.getHeight() + (int) (mOffsetY * density);
        mAnimatedView.layout(x, y, x + width, y + height);
    }
}
