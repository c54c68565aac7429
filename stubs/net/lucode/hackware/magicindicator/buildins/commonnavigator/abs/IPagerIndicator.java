// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark drawn with the
// selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /**
     * Where each title sits (titleRects) and where its text sits (contentRects), in the
     * indicator's coordinates.
     */
    void onPositionDataProvide(List<Rect> titleRects, List<Rect> contentRects);

    /**
     * The mark lies positionOffset of the way from title position to the next one.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
