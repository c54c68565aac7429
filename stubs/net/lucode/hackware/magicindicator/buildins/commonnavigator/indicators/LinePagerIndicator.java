// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the selected
// title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mLineHeight;
    private int[] mColors;
    private List<Rect> mTitleRects;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Page i's line takes colour i, counting round the given colours.
     */
    public void setColors(int... colors) {
        mColors = colors;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleRects, List<Rect> contentRects) {
        mTitleRects = titleRects;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleRects == null || mTitleRects.isEmpty()) {
            return;
        }
        Rect current = mTitleRects.get(Math.min(position, mTitleRects.size() - 1));
        Rect next = mTitleRects.get(Math.min(position + 1, mTitleRects.size() - 1));
        mRect.set(current.left + (next.left - current.left) * positionOffset,
                current.bottom - mLineHeight,
                current.right + (next.right - current.right) * positionOffset,
                current.bottom);
        // Takes page position's colour as it is, where MagicIndicator blends it toward the next
        // page's by positionOffset; with no colours set this throws, where MagicIndicator leaves
        // the paint alone.
        mPaint.setColor(mColors[position % mColors.length]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mRect, mPaint);
    }
}
