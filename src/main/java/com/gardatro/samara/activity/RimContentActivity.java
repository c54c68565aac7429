/*
 * Shows the detail of one item in a pull-to-zoom scroll view, with a zoomable picture on top and a
 * head view and a content view built in code. onCreate reads typeId and id, builds the views,
 * attaches them and starts the detail request, then sizes the picture area to 16:9 of the screen
 * width. The first element of the response is bound to both views and its picture is loaded. Until
 * then a loading view covers the screen, and on failure that view offers a reload. The content
 * view holds a MapView whose lifecycle this activity forwards.
 */
package com.gardatro.samara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.RimContentBean;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.LoadingView;
import com.gardatro.samara.view.RimContentView;
import com.gardatro.samara.view.RimHeadView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RimContentActivity extends BaseActivity {
    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private int id,typeId;
    private RimContentBean.DsBean bean;
    private Bundle bundle;
    private RimContentView mRimContentView;
    private RimHeadView mRimHeadView;
    private ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        // Kept in a field because init takes no arguments but needs the saved state to create the
        // content view's map.
        bundle = savedInstanceState;
        init();
        loadViewForCode();
        initScrollView();
    }
    private void init() {

        typeId = getIntent().getIntExtra("typeId",1);
        // Both default to 1 when the extras are missing, and together they build the detail URL.
        id = getIntent().getIntExtra("id",1);

        mRimContentView = new RimContentView(this);
        mRimHeadView = new RimHeadView(this);

        // Called in onCreate so the map is created before onResume forwards resume to it.
        mRimContentView.getMapView().onCreate(bundle);
    }

    private void initScrollView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics); //获取屏幕宽高
        int mScreenWidth = displayMetrics.widthPixels;
        // The height is width × 9/16, cast down. For example, a 1080 px wide screen gives a 1080 ×
        // 607 header, since 9 × 67.5 = 607.5.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0f * (mScreenWidth / 16.0f)));
        scrollView.setHeaderLayoutParams(layoutParams);
    }

    @Override
    protected boolean isFits() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.statusbar_bg;
    }

    private void loadViewForCode() {

        scrollView = findViewById(R.id.scroll_view);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.list_head_zoom_view, null, false);
        iv = zoomView.findViewById(R.id.iv_line_zoom);
        // Uses bean, which is set only when loadData succeeds; taps before then do nothing.
        zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent it = new Intent(RimContentActivity.this,PicActivity.class);
                it.putExtra("typeId",typeId);
                it.putExtra("id",bean.getID());
                it.putExtra("name",bean.getCTitle());
                startActivity(it);
            }
        });

        // This only starts the request. The views are attached right after it and are filled when
        // the response arrives.
        loadData();
        scrollView.setHeaderView(mRimHeadView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(mRimContentView);
    }

    private void loadData() {
        UtilOkHttp.get(D.getDetailUrl(typeId,id), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingView.onError(new LoadingView.ErrorListener() {
                    @Override
                    public void reload() {
                        // Reload repeats the same request with the same URL, so a lasting failure
                        // keeps showing the error view.
                        loadData();
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                // Only the first element is shown; an empty response is shown as an error.
                List<RimContentBean.DsBean> result = XJson.getJsonResult(response, RimContentBean.DsBean[].class);
                if (result.isEmpty()) {
                    onError(null, null, id);
                    return;
                }
                bean = result.get(0);
                mRimContentView.bind(bean,typeId);
                mRimHeadView.bind(bean,typeId);
                // mrp1 shows while the picture loads and stays if the load fails. The URL is the
                // typeId's base plus the item's ImgPic.
                Picasso.with(RimContentActivity.this).load(D.getImgPic(typeId)+bean.getImgPic()).placeholder(R.drawable.mrp1).error(R.drawable.mrp1).into(iv);

                // The loading view is dismissed only after all binding, so an empty or failed
                // response leaves it up.
                loadingView.dismiss();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRimContentView.getMapView().onResume();
        mRimContentView.cameraLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRimContentView.getMapView().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mRimContentView.getMapView().onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRimContentView.getMapView().onDestroy();
    }
}
