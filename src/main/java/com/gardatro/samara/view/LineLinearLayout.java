/*
 * After inflation, moves every child declared in XML into a new horizontal row, puts that row at
 * the top of this vertical layout and adds a thin light gray line under it. initView runs only
 * from onFinishInflate, so it regroups only the children that existed when inflation finished.
 */
package com.gardatro.samara.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 上半部分线性布局添加一条线
 */
public class LineLinearLayout extends LinearLayout {

    private Context mContext;

    public LineLinearLayout(Context context) {
        this(context, null);
    }

    public LineLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Vertical so that the row of former children and the line stack one above the other.
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        initView();
    }

    private void initView() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(HORIZONTAL);
        List<View> mViews = new ArrayList<>();
        // The i-- and i++ cancel out, so i stays 0: each pass takes the current first child and
        // removes it until none are left. For XML children A, B the list becomes [A, B], in their
        // original order.
        for (int i = 0; getChildCount() > 0; i--) {
            mViews.add(getChildAt(i));
            removeViewAt(i);
            i++;
        }
        L.d(this, mViews.size());
        // Adding at index i keeps the original order inside the horizontal row.
        for (int i = 0; i < mViews.size(); i++) {
            ll.addView(mViews.get(i), i);
        }

        View lineView = new View(mContext);
        // Height is 1.2 dp converted to pixels through DensityUtil.dip2px.
        lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 1.2f)));
        lineView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        addView(ll, 0);
        // The margins are set after addView because LinearLayout swaps the plain
        // ViewGroup.LayoutParams for its own LayoutParams when the view is added, so the cast only
        // works now. The top margin of 10 and bottom margin of 6 are raw pixels.
        addView(lineView, 1);
        ((LayoutParams) lineView.getLayoutParams()).setMargins(0, 10, 0, 6);
        // Logs the child count, which is 2 at this point: the row and the line.
        L.d(this, getChildCount());
    }
}
