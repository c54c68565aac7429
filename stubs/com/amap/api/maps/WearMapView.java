// Stand-in for the AMap SDK (com.amap.api.maps): the watch-sized map view, here the same plain
// map as MapView.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class WearMapView extends MapView {

    public WearMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
