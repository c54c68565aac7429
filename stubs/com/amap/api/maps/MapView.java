// Stand-in for the AMap SDK (com.amap.api.maps): no map renderer. A plain view that draws its
// markers and the shown info window where the camera puts them, and fires the AMap's marker, map
// and info-window listeners on taps.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap mMap;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private Marker mInfoWindowMarker;
    private View mInfoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mMap = new AMap(this);
        setWillNotDraw(false);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * No camera is kept between starts, so there is nothing to take back.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Nothing runs in the background here, so there is nothing to start again.
     */
    public void onResume() {
    }

    /**
     * Nothing runs in the background here, so there is nothing to stop.
     */
    public void onPause() {
    }

    /**
     * No camera is kept between starts, so there is nothing to save.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        setInfoWindowMarker(null);
        mMap.mMarkers.clear();
    }

    void cameraChanged() {
        requestLayout();
        invalidate();
    }

    public Marker getInfoWindowMarker() {
        return mInfoWindowMarker;
    }

    /**
     * Shows the info window of marker (null closes it): the AMap's InfoWindowAdapter makes it,
     * else a plain one shows the title and snippet. A tap on it fires OnInfoWindowClickListener.
     */
    public void setInfoWindowMarker(final Marker marker) {
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
            mInfoWindow = null;
        }
        mInfoWindowMarker = marker;
        if (marker == null) {
            return;
        }
        View window = mMap.mInfoWindowAdapter == null ? null : mMap.mInfoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            View contents = mMap.mInfoWindowAdapter == null ? null : mMap.mInfoWindowAdapter.getInfoContents(marker);
            if (contents == null) {
                TextView text = new TextView(getContext());
                text.setTextColor(Color.BLACK);
                text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
                contents = text;
            }
            FrameLayout frame = new FrameLayout(getContext());
            frame.setBackgroundColor(Color.WHITE);
            int padding = (int) (8 * mDensity);
            frame.setPadding(padding, padding, padding, padding);
            frame.addView(contents);
            window = frame;
        }
        window.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.mOnInfoWindowClickListener != null) {
                    mMap.mOnInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        mInfoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private double worldSize() {
        return 256 * mDensity * Math.pow(2, mMap.mZoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private static double latitude(double worldY, double worldSize) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * worldY / worldSize)));
    }

    private float screenX(LatLng latLng) {
        return (float) (worldX(latLng.longitude) - worldX(mMap.mTarget.longitude)) + getWidth() / 2f;
    }

    private float screenY(LatLng latLng) {
        return (float) (worldY(latLng.latitude) - worldY(mMap.mTarget.latitude)) + getHeight() / 2f;
    }

    private int iconWidth(Marker marker) {
        return marker.getOptions().getIcon() == null ? (int) (12 * mDensity) : marker.getOptions().getIcon().getBitmap().getWidth();
    }

    private int iconHeight(Marker marker) {
        return marker.getOptions().getIcon() == null ? (int) (12 * mDensity) : marker.getOptions().getIcon().getBitmap().getHeight();
    }

    /**
     * The info window sits above its marker's picture.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mInfoWindow != null) {
            LatLng position = mInfoWindowMarker.getOptions().getPosition();
            int x = (int) screenX(position) - mInfoWindow.getMeasuredWidth() / 2;
            int y = (int) screenY(position) - iconHeight(mInfoWindowMarker) - mInfoWindow.getMeasuredHeight();
            mInfoWindow.layout(x, y, x + mInfoWindow.getMeasuredWidth(), y + mInfoWindow.getMeasuredHeight());
        }
    }

    /**
     * A plain land colour, then each marker's picture standing on its point.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(236, 232, 220));
        for (Marker marker : mMap.mMarkers) {
            float x = screenX(marker.getOptions().getPosition());
            float y = screenY(marker.getOptions().getPosition());
            if (marker.getOptions().getIcon() == null) {
                mPaint.setColor(Color.RED);
                canvas.drawCircle(x, y - iconHeight(marker) / 2f, iconWidth(marker) / 2f, mPaint);
            } else {
                Bitmap icon = marker.getOptions().getIcon().getBitmap();
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * A tap on a marker's picture (the top one first) fires OnMarkerClickListener, which shows the
     * info window unless it handles the tap; a tap elsewhere fires OnMapClickListener.
     */
    private void onTap(float x, float y) {
        for (int i = mMap.mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMap.mMarkers.get(i);
            float markerX = screenX(marker.getOptions().getPosition());
            float markerY = screenY(marker.getOptions().getPosition());
            if (Math.abs(x - markerX) <= iconWidth(marker) / 2f && y <= markerY && y >= markerY - iconHeight(marker)) {
                if (mMap.mOnMarkerClickListener == null || !mMap.mOnMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (mMap.mOnMapClickListener != null) {
            double size = worldSize();
            double worldX = worldX(mMap.mTarget.longitude) + x - getWidth() / 2f;
            double worldY = worldY(mMap.mTarget.latitude) + y - getHeight() / 2f;
            mMap.mOnMapClickListener.onMapClick(new LatLng(latitude(worldY, size), worldX / size * 360 - 180));
        }
    }
}
