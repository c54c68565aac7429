// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a CommonNavigator shows.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * The returned object must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The returned object must be a View; it is drawn behind the titles.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
