/*
 * Shows a list of items passed in an intent as markers on an AMap map, and lets the user open an
 * item's detail screen from its info window. onCreate reads the intent and creates the map. init
 * then adds one marker for each item that has a LAL string and sums their coordinates, and
 * cameraLocation centres the camera on the average of those sums. Each marker's period holds its
 * list index plus one, which the click and info window callbacks use to find the item again. The
 * MapView follows this activity's lifecycle, so each callback from onCreate to onDestroy is passed
 * on to it.
 */
package com.gardatro.samara.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.gardatro.samara.R;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.UtilImge;

import java.util.ArrayList;
import java.util.List;

public class ReGeocoderActivity extends Activity {
    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private Marker currentMarker;
    private UiSettings mUiSetting;

    /**
     * typeId picks the image base URL, is passed on to the detail screen and defaults to 4. id is
     * compared with a tapped item's ID and defaults to 0 when the extra is missing.
     */
    private int typeId,id;

    private Context mContext = this;
    private Intent it;
    private double latitude = 0,longitude =0;//地图中心点的经纬度
    /** How many items have a location, and so a marker and a share of the centre. */
    private int located;
    /**
     * Replaced by the list from the intent in initIntent, so this empty list is only seen before
     * that runs.
     */
    private List<RimBean.DsBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geocoder_activity);
        ButterKnife.bind(this);
        // Must run before init, which loops over the beans it reads. The MapView then needs
        // onCreate with the saved state before init calls getMap.
        initIntent();
        mapView.onCreate(savedInstanceState);
        MapsInitializer.loadWorldGridMap(true);
        init();
        cameraLocation();
    }

    /**
     * The sums are built only once, in init(), so calling this again from onResume gives the same
     * centre: the average of the located items. Example: points (53.2, 50.1) and (53.4, 50.3)
     * give the centre (53.3, 50.2) at zoom 13.
     */
    private void cameraLocation() {
        if (beans != null && located >= 1){
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude/located,longitude/located),13));
        }else {
            // With no located beans, the camera goes to a fixed point at a closer zoom.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.755826,37.6173),15));
        }
    }

    private void initIntent() {
        it = getIntent();
        typeId = it.getIntExtra("typeId", 4);
        id = it.getIntExtra("id",0);
        beans = (List<RimBean.DsBean>) it.getSerializableExtra("beans");
    }

    private void init() {
        // The guard keeps markers and listeners from being added a second time if init runs again.
        if (aMap == null) { // 初始化地图
            aMap = mapView.getMap();
            mUiSetting = aMap.getUiSettings();
            mUiSetting.setCompassEnabled(true); // 指南针 展示
            aMap.setTrafficEnabled(true);// 显示实时路况图层，aMap是地图控制器对象。

            for (int i = 0; i < beans.size(); i++){
                ImageView iv = new ImageView(mContext);
                iv.setImageBitmap(UtilImge.readBitMap(this, R.drawable.point));
                iv.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 32)));
                String[] degree = new String[2];
                // LAL holds latitude then longitude as two decimal numbers joined by a comma. For
                // example "53.2,50.1" puts a marker at latitude 53.2, longitude 50.1, adds 53.2
                // and 50.1 to the sums and raises located by one.
                if (beans.get(i).getLAL() != null && !beans.get(i).getLAL().equals("")){
                    degree = beans.get(i).getLAL().split(",");
                    // setPeriod(i+1) tags the marker with its list position shifted by one, so the
                    // listeners read the bean back with getPeriod() - 1.
                    aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(degree[0]),Double.parseDouble(degree[1]))).title(beans.get(i).getCTitle()).snippet(beans.get(i).getETitle())
                            .icon(BitmapDescriptorFactory.fromView(iv))).setPeriod(i+1);
                    latitude += Double.parseDouble(degree[0]);
                    longitude += Double.parseDouble(degree[1]);
                    located++;
                }else {
                    // An item with no LAL gets no marker and stays out of the centre.
                    degree[0] = "55.755826";
                    degree[1] = "37.6173";
                }
            }

            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // The marker is remembered so that a tap on the empty map can close its
                    // window.
                    currentMarker = marker;
                    if (marker.isInfoWindowShown()){
                        marker.hideInfoWindow();
                    }else {
                        marker.showInfoWindow();
                    }
                    // Returning true marks the click as handled, so the map's own default handling
                    // of the tap is skipped and only this show/hide toggle happens.
                    return true;
                }
            });

            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (currentMarker != null && currentMarker.isInfoWindowShown()){
                        currentMarker.hideInfoWindow();
                    }
                }
            });

            aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    it = new Intent(mContext,RimContentActivity.class);
                    int itemId = beans.get(marker.getPeriod() - 1).getID();
                    it.putExtra("id",itemId);
                    it.putExtra("typeId",typeId);
                    switch (typeId){
                        default:
                            // Tapping the item whose ID matches the id extra closes the map
                            // instead of opening another detail screen for the same item.
                            if (id != itemId){
                                mContext.startActivity(it);
                            }else {
                                finish();
                            }
                            break;
                    }
                }
            });
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // A new view is inflated on each call. The point drawable shows until Glide
                    // fills the image from the typeId's base URL plus the item's ImgPic.
                    View infoWindow = getLayoutInflater().inflate(R.layout.view_infowindow, null);
                    TextView tvCName = infoWindow.findViewById(R.id.tv_infowindow_cname);
                    TextView tvEName = infoWindow.findViewById(R.id.tv_infowindow_ename);
                    ImageView iv = infoWindow.findViewById(R.id.iv_infowindow);
                    tvCName.setText(marker.getTitle());
                    tvEName.setText(marker.getSnippet());
                    iv.setImageResource(R.drawable.point);
                    Glide.with(mContext).load(D.getImgPic(typeId)+ beans.get(marker.getPeriod() -1).getImgPic()).into(iv);
                    return infoWindow;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        cameraLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
