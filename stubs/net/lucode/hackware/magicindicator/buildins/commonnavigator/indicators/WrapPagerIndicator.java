// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a filled rounded shape that
// wraps the selected title's text and slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Fills a rounded rectangle, with a radius of half its height, around the current title's content
 * rect grown by 10 dp across and 6 dp down. Its edges slide linearly toward the next title's edges
 * as positionOffset goes from 0 to 1.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mHorizontalPadding;
    private final int mVerticalPadding;
    private List<Rect> mContentRects;

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalPadding = (int) (10 * density);
        mVerticalPadding = (int) (6 * density);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleRects, List<Rect> contentRects) {
        mContentRects = contentRects;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mContentRects == null || mContentRects.isEmpty()) {
            return;
        }
        Rect current = mContentRects.get(Math.min(position, mContentRects.size() - 1));
        Rect next = mContentRects.get(Math.min(position + 1, mContentRects.size() - 1));
        mRect.set(current.left + (next.left - current.left) * positionOffset - mHorizontalPadding,
                current.top - mVerticalPadding,
                current.right + (next.right - current.right) * positionOffset + mHorizontalPadding,
                current.bottom + mVerticalPadding);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
