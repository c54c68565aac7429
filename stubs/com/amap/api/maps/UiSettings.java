// Stand-in for the AMap SDK (com.amap.api.maps): the map's controls and gestures. The plain map
// here has no controls or gestures to switch, so the settings are only kept.
package com.amap.api.maps;

public class UiSettings {
    private boolean mGesturesEnabled = true;
    private boolean mZoomControlsEnabled = true;
    private boolean mCompassEnabled = false;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }
}
