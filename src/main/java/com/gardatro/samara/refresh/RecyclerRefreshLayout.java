package com.gardatro.samara.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardatro.samara.util.DensityUtil;

/**
 * Pull-to-refresh around the list it holds as its child. Pulling down while the list is at its
 * top moves the list down by the converter's distance and shows the refresh view above it;
 * letting go at REFRESH_DISTANCE or more starts a refresh, which holds the list there until
 * setRefreshing(false); less slides it back.
 */
public class RecyclerRefreshLayout extends FrameLayout {
    private static final float REFRESH_DISTANCE = 60f;
    private static final int ANIMATE_DURATION = 300;
    private int touchSlop;
    private float refreshDistance;
    private View target;
    private View refreshView;
    private RefreshStatus refreshStatus;
    private DragDistanceConverter converter;
    private OnRefreshListener listener;
    private ValueAnimator animator;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = DensityUtil.dip2px(context, REFRESH_DISTANCE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = getChildAt(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDragDistanceConverter(DragDistanceConverter converter) {
        this.converter = converter;
    }

    /**
     * view is shown above the list while it is pulled or refreshing, and must be a RefreshStatus.
     */
    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        refreshView = view;
        refreshStatus = (RefreshStatus) view;
        refreshView.setVisibility(INVISIBLE);
        addView(refreshView, params);
    }

    /**
     * true holds the list at the refresh distance showing the refreshing status, without calling
     * the listener; false slides it back up.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        animateTo(refreshing ? refreshDistance : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        startDrag(ev);
        if (dragging) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    moveTo(converter.convert(ev.getY() - downY, refreshDistance));
                    break;
                case MotionEvent.ACTION_UP:
                    dragging = false;
                    moveTo(converter.convert(ev.getY() - downY, refreshDistance));
                    if (offset >= refreshDistance) {
                        setRefreshing(true);
                        listener.onRefresh();
                    } else {
                        animateTo(0);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    animateTo(0);
                    break;
            }
        }
        return true;
    }

    /**
     * Follows the finger and returns true once it has pulled down further than the touch slop
     * while the list is at its top and no refresh is running; the pull then starts from there.
     */
    private boolean startDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !refreshing && ev.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                    downY += touchSlop;
                    if (animator != null) {
                        animator.cancel();
                    }
                    moveTo(converter.convert(ev.getY() - downY, refreshDistance));
                }
                break;
        }
        return dragging;
    }

    private void animateTo(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIMATE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Moves the list down by offset with the refresh view's bottom on the list's top, and updates
     * the status the refresh view shows.
     */
    private void moveTo(float offset) {
        this.offset = offset;
        target.setTranslationY(offset);
        refreshView.setTranslationY(offset - refreshView.getHeight());
        refreshView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (refreshing) {
            refreshStatus.refreshing();
        } else if (offset >= refreshDistance) {
            refreshStatus.releaseToRefresh();
        } else {
            refreshStatus.pullToRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Maps the finger's distance down from where the pull began to the distance the list moves.
     */
    public interface DragDistanceConverter {
        float convert(float scrollDistance, float refreshDistance);
    }

    /**
     * What the refresh view shows: pull further, let go to refresh, or refreshing.
     */
    public interface RefreshStatus {
        void pullToRefresh();

        void releaseToRefresh();

        void refreshing();
    }
}
