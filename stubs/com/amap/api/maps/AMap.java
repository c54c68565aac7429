// Stand-in for the AMap SDK (com.amap.api.maps): the map's controller. It keeps the markers, the
// camera and the listeners that MapView fires on taps.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final MapView mMapView;
    final UiSettings mUiSettings;
    final List<Marker> mMarkers = new ArrayList<>();
    LatLng mTarget = new LatLng(39.90923, 116.397428);
    float mZoom = 10;
    OnMarkerClickListener mOnMarkerClickListener;
    OnMapClickListener mOnMapClickListener;
    OnInfoWindowClickListener mOnInfoWindowClickListener;
    InfoWindowAdapter mInfoWindowAdapter;
    private boolean mTrafficEnabled;

    AMap(MapView mapView) {
        mMapView = mapView;
        mUiSettings = new UiSettings();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * Kept only: there are no traffic data here to draw.
     */
    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mMapView, options);
        mMarkers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    /**
     * Moves the camera at once.
     */
    public void animateCamera(CameraUpdate update) {
        mTarget = update.target;
        mZoom = update.zoom;
        mMapView.cameraChanged();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public interface OnMarkerClickListener {
        /**
         * true: handled; false: the map shows the marker's info window itself.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /**
         * The whole info window; null asks getInfoContents.
         */
        View getInfoWindow(Marker marker);

        /**
         * The inside of a plain framed window; null gives the plain title and snippet window.
         */
        View getInfoContents(Marker marker);
    }
}
