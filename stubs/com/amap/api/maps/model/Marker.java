// Stand-in for the AMap SDK (com.amap.api.maps): a marker on a MapView, with its info window.
package com.amap.api.maps.model;

import com.amap.api.maps.MapView;

public class Marker {
    private final MapView mMapView;
    private final MarkerOptions mOptions;
    private int mPeriod;

    /**
     * Made by AMap.addMarker.
     */
    public Marker(MapView mapView, MarkerOptions options) {
        mMapView = mapView;
        mOptions = options;
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public String getSnippet() {
        return mOptions.getSnippet();
    }

    /**
     * A number the app keeps with the marker.
     */
    public void setPeriod(int period) {
        mPeriod = period;
    }

    public int getPeriod() {
        return mPeriod;
    }

    /**
     * Shows this marker's info window, closing any other.
     */
    public void showInfoWindow() {
        mMapView.setInfoWindowMarker(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) {
            mMapView.setInfoWindowMarker(null);
        }
    }

    public boolean isInfoWindowShown() {
        return mMapView.getInfoWindowMarker() == this;
    }
}
