package com.gardatro.samara.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardatro.samara.util.DensityUtil;

/**
 * The banner's dot indicator: one dot per page in a centred row, the selected one white and the
 * others dark grey.
 */
public class NavImaLayout extends LinearLayout {

    public NavImaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Replaces the dots with count new ones and marks the first.
     */
    public void setCount(int count) {
        removeAllViews();
        int size = DensityUtil.dip2px(getContext(), 8f);
        int margin = DensityUtil.dip2px(getContext(), 4f);
        for (int i = 0; i < count; i++) {
            StateListDrawable dot = new StateListDrawable();
            dot.addState(new int[]{android.R.attr.state_selected}, oval(Color.WHITE));
            dot.addState(new int[]{}, oval(Color.parseColor("#99555555")));
            ImageView iv = new ImageView(getContext());
            iv.setImageDrawable(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(iv, params);
        }
        selectByIndex(0);
    }

    /**
     * Marks dot index and unmarks the others.
     */
    public void selectByIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    private GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
