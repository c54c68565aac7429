/*
 * Shows one item's detail page in a pull-to-zoom layout with a head bar, a zoomable cover image
 * and a content view with a more button. onCreate reads the type id from the "sceneryurl" extra
 * and the item id, builds the views, then sizes the header. It sizes the header from scrollView,
 * which loadViewForCode assigns, so the two calls keep that order. One request fetches the detail.
 * Its first result drives a RimHolder over the content view, a TopHolder over the head view, and
 * the cover image. onResume passes the stored location fields to cameraLocation.
 */
package com.gardatro.samara.save;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.RimContentBean;
import com.gardatro.samara.holder.RimHolder;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SceneryContentActivity2 extends BaseActivity implements View.OnClickListener, DownUtil.onDownResult {

    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;

    private int typeId;
    private int id;
    /**
     * Holds the state passed to onCreate, which is null on a fresh start.
     */
    private Bundle bundle;
    private String la, lo;
    private int lev;
    private RimHolder holder;
    private TextView tvLove, tvGone;
    private RimContentBean.DsBean bean;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        bundle = savedInstanceState;
        // Missing extras default to 1 for both the type id and the item id.
        typeId = getIntent().getIntExtra("sceneryurl", 1);
        id = getIntent().getIntExtra("id", 1);
        loadViewForCode();
        initScrollView();
    }

    private void initScrollView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // Same 16:9 header: a 720 px wide screen gives 720 / 16 * 9 = 405 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 16.0F)));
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
        // Assigning the field here lets initScrollView, called next in onCreate, use it.
        scrollView = findViewById(R.id.scroll_view);
        View headView = LayoutInflater.from(this).inflate(R.layout.profile_head_view, null, false);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.list_head_zoom_view, null, false);
        // Kept local. The response callback captures it, along with headView and contentView, to
        // fill them later.
        ImageView iv = zoomView.findViewById(R.id.iv_line_zoom);
        zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        View contentView = LayoutInflater.from(this).inflate(R.layout.scroll_scenery, null, false);
        Button btnMore = contentView.findViewById(R.id.btn_more);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // D.getDetailUrl builds the request from the type and item ids. An error leaves bean null
        // and the page unfilled.
        UtilOkHttp.get(D.getDetailUrl(typeId, id), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Only the first element of the result is used; an empty result leaves bean null,
                // and a response after the screen is gone is dropped (Glide takes no destroyed
                // activity).
                List<RimContentBean.DsBean> result = XJson.getJsonResult(response, RimContentBean.DsBean[].class);
                bean = result.isEmpty() ? null : result.get(0);
                if (bean != null && !isDestroyed()) {
                    // holder stays null until a non-empty result arrives. It takes the type id as
                    // well as the bean.
                    holder = new RimHolder(mContext, bean, contentView, typeId);
                    // The TopHolder is created on the same holder for the head view and is not
                    // kept.
                    holder.new TopHolder(headView);
                    // mrp1 shows while the image loads and also if loading fails.
                    Glide.with(SceneryContentActivity2.this).load(D.getImgPic(typeId) + bean.getImgPic())
                            .placeholder(R.drawable.mrp1).error(R.drawable.mrp1)
                            .into(iv);
                }

            }
        });

        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }

    @Override
    public void onDownSucc(String url, Object obj) {

    }

    public void cameraLocation(String la, String lo, int level) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraLocation(la, lo, lev);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
