/*
 * Shows the detail page for one item, chosen by the `id`, `typeId` and `classify` extras.
 * `onCreate` builds the pull-to-zoom page in code: a header with share and count buttons, a zoom
 * image, and a content view with a WebView and a grid. It then starts two requests: one fills the
 * views from the first detail record, and the other fills the grid with related items. Click
 * handlers read the shared field `ds`, which stays null until the detail response arrives. The
 * food type relabels the fields and adds a star rating and a second counter.
 */
package com.gardatro.samara.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gardatro.samara.R;
import com.gardatro.samara.adapter.HolidayGvContentAdapter;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.dialog.ShareBottomDialog;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.L;
import com.gardatro.samara.util.UtilHtml;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.LoadingView;
import com.gardatro.samara.widget.MyGridView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Choosing a grid item restarts this activity for that item and finishes the current one, so the
 * back stack holds one detail page at a time.
 */
public class HolidayContentActivity extends BaseActivity {
    private WebView webView;
    private ImageView iv;
    private TextView tvLove, tvGone, tvTitle, tvTime, tvType, tvPic, tvETitle;
    private MyGridView gv;
    private Context mContext = this;
    /**
     * Detail record from the first element of the detail response; handlers that read it before
     * then either check for null or are only attached inside that response.
     */
    private RimBean.DsBean ds;
    private Intent it;
    /**
     * Replaced wholesale by `initGridVeiw`; the grid click handler indexes into whichever list was
     * set last.
     */
    private List<RimBean.DsBean> holidayData = new ArrayList<>();
    private HolidayGvContentAdapter adapter;
    private int typeId;
    private int id;
    private int classify;
    private LinearLayout llStar;
    private View viewStar;
    private ImageView ivStar;
    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @Override
    protected int setStatusBarColor() {
        return R.color.statusbar_bg;
    }

    @Override
    protected boolean isFits() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        // Missing extras fall back to id 1, typeId 0 and classify 0.
        id = getIntent().getIntExtra("id", 1);
        typeId = getIntent().getIntExtra("typeId", 0);
        classify = getIntent().getIntExtra("classify", 0);
        // The views are built before the requests start, so the fields that the response callbacks
        // write to are already set.
        loadViewForCode();
        loadHeadData();
        initScrollView();

    }

    private void loadHeadData() {
        UtilOkHttp.get(D.getDetailUrl(typeId, id), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The reload action calls `loadHeadData` again, which reissues the detail request
                // and also the related-list request.
                loadingView.onError(new LoadingView.ErrorListener() {
                    @Override
                    public void reload() {
                        loadHeadData();
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                // Only the first element of the response is used; an empty one is shown as an error.
                List<RimBean.DsBean> result = XJson.getJsonResult(response, RimBean.DsBean[].class);
                if (result.isEmpty()) {
                    // An empty result is routed into this callback's own `onError` with null
                    // arguments, so the user sees the same reload prompt as for a network failure.
                    onError(null, null, id);
                    return;
                }
                ds = result.get(0);
                tvLove.setText(ds.getLoveTo() + "人喜欢");
                tvPic.setText(ds.getImgNum() + "张照片");
                tvTitle.setText(ds.getTitle());
                tvTime.setText(ds.getSEDate());
                // The image URL is the type-specific prefix from `D.getImgPic` followed by the
                // record's image path; tapping the image opens `PicActivity` for the same record.
                Picasso.with(mContext).load(D.getImgPic(typeId) + ds.getImgPic()).into(iv);
                if (ds.getIntroduce() != null) {
                    // Only the text before the first `<img` is shown: "abc<img src=x>def" becomes
                    // "abc". An introduction that starts with an image renders empty. The full
                    // text is still available through the more button.
                    webView.loadDataWithBaseURL("", UtilHtml.getHtmlContent(ds.getIntroduce().split("<img")[0]), "text/html", "UTF-8", "");
                }
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(mContext, PicActivity.class);
                        it.putExtra("typeId", typeId);
                        it.putExtra("id", ds.getID());
                        // The name defaults to `getCTitle` and is replaced by `getTitle` for the
                        // holiday type.
                        it.putExtra("name", ds.getCTitle());
                        if (D.TYPE_HOLIDAY == typeId) {
                            it.putExtra("name", ds.getTitle());
                        }
                        mContext.startActivity(it);
                    }
                });
                // For food, the texts set just above are overwritten: the time field shows the
                // classify name, the title shows `getCTitle`, and the love label changes wording.
                if (typeId == D.TYPE_FOOD) {
                    tvType.setText("美食类型");
                    tvTime.setText(ds.getClassifyName());
                    tvTitle.setText(ds.getCTitle());
                    tvETitle.setText(ds.getETitle());
                    tvETitle.setVisibility(View.VISIBLE);
                    ivStar.setImageResource(D.getStar(ds.getRecommend()));
                    llStar.setVisibility(View.VISIBLE);
                    viewStar.setVisibility(View.VISIBLE);
                    tvLove.setText(ds.getLoveTo() + "人想吃");
                    tvGone.setText(ds.getBeenTo() + "人吃过");
                    tvGone.setVisibility(View.VISIBLE);
                    // This replaces the listener set in `loadViewForCode`, with food wording; it
                    // sends the same `setWantGo(..., 1, 0)` request.
                    tvLove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabling the click limits each counter to one tap per page
                            // instance; the shown count is raised locally and is not re-read from
                            // the server.
                            tvLove.setClickable(false);
                            tvLove.setText(ds.getLoveTo() + 1 + "人想吃");
                            Drawable nav_up = getResources().getDrawable(R.drawable.xinwb);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tvLove.setCompoundDrawables(nav_up, null, null, null);
                            DownUtil.downJson(D.setWantGo(typeId, ds.getID(), 1, 0));
                        }
                    });
                    tvGone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvGone.setClickable(false);
                            tvGone.setText(ds.getBeenTo() + 1 + "人吃过");
                            Drawable nav_up = getResources().getDrawable(R.drawable.zuwb);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tvGone.setCompoundDrawables(nav_up, null, null, null);
                            // The last two arguments select the counter: (1, 0) for the first
                            // counter and (0, 1) for the second.
                            DownUtil.downJson(D.setWantGo(typeId, ds.getID(), 0, 1));
                        }
                    });
                }
                // The loading view is dismissed only on this success path; on error it stays in
                // its error state until reload succeeds.
                loadingView.dismiss();
            }
        });
        // Food items fetch related entries by their `classify` value, while other types pass the
        // item `id`. Failures in this request are ignored, so the grid simply stays empty.
        if (typeId == D.TYPE_FOOD) {
            UtilOkHttp.get(D.getRimTypeUri(typeId, classify, 1, 0), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    initGridVeiw(response);
                }
            });
        } else {
            UtilOkHttp.get(D.getRimTypeUri(typeId, id, 1, 0), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    initGridVeiw(response);
                }
            });
        }
    }

    private void initGridVeiw(String response) {
        holidayData = XJson.getJsonResult(response, RimBean.DsBean[].class);
        // The adapter also receives the current `id` and `typeId` alongside the list.
        adapter = new HolidayGvContentAdapter(mContext, holidayData, id, typeId);
        gv.setAdapter(adapter);
        // The grid does not take focus inside the scroll view.
        gv.setFocusable(false);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                it = new Intent(HolidayContentActivity.this, HolidayContentActivity.class);
                L.d(this, holidayData.size());
                it.putExtra("id", holidayData.get(position).getID());
                it.putExtra("typeId", typeId);
                it.putExtra("classify", classify);
                startActivity(it);
                // Finishing keeps the previous item off the back stack, so back leaves the detail
                // flow.
                finish();
            }
        });
    }

    private void initScrollView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //获取屏幕宽度
        int mScreenWidth = displayMetrics.widthPixels;
        //设置顶部的高度为图片的高度 16:9
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth / 16.0F * 9f));
        scrollView.setHeaderLayoutParams(layoutParams);
    }

    private void loadViewForCode() {
        // This local variable shadows the `scrollView` field; the three views below are attached
        // to the view found here.
        PullToZoomScrollViewEx scrollView = findViewById(R.id.scroll_view);
        View headView = LayoutInflater.from(this).inflate(R.layout.view_scenery_content, null, false);
        // The map icon in the shared header layout is always hidden on this page.
        headView.findViewById(R.id.iv_map).setVisibility(View.GONE);
        ImageView ivShare = headView.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享; ds stays null until the detail response arrives, so taps before then do nothing
                if (null != ds) {
                    ShareBottomDialog dialog = new ShareBottomDialog(HolidayContentActivity.this,
                            findViewById(R.id.rl_content));
                    dialog.setShareContent(ds.getTitle(), getString(R.string.share_content_holiday, ds.getTitle()),
                            ds.getWebUrl());
                    dialog.setImageUrl(D.getImgPic(typeId) + ds.getImgPic());
                    dialog.show();
                }

            }
        });
        tvLove = headView.findViewById(R.id.tv_xinw);
        tvGone = headView.findViewById(R.id.tv_zuw);
        // The second counter starts hidden and is only shown for the food type.
        tvGone.setVisibility(View.GONE);
        tvPic = headView.findViewById(R.id.tv_scenery_pic);
        tvLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail record arrives are ignored.
                if (null == ds) {
                    return;
                }
                tvLove.setClickable(false);
                // The non-food wording; the food branch later replaces this listener.
                tvLove.setText(ds.getLoveTo() + 1 + "人喜欢");
                Drawable nav_up = getResources().getDrawable(R.drawable.xinwb);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvLove.setCompoundDrawables(nav_up, null, null, null);
                DownUtil.downJson(D.setWantGo(typeId, ds.getID(), 1, 0));
            }
        });
        View zoomView = LayoutInflater.from(this).inflate(R.layout.list_head_zoom_view, null, false);
        iv = zoomView.findViewById(R.id.iv_line_zoom);
        View contentView = LayoutInflater.from(this).inflate(R.layout.scroll_holiday_content, null, false);
        webView = contentView.findViewById(R.id.webview);
        // The WebView shows the introduction HTML passed to `loadDataWithBaseURL` with JavaScript
        // enabled and UTF-8 text encoding.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        Button btnMore = contentView.findViewById(R.id.btn_scenery_more);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != ds) {
                    Intent it = new Intent(mContext, LookMoreActivity.class);
                    it.putExtra("name", ds.getTitle());
                    // The more page receives the full, untruncated introduction, unlike the
                    // WebView above.
                    it.putExtra("introduct", ds.getIntroduce());
                    mContext.startActivity(it);
                }
            }
        });
        tvTitle = contentView.findViewById(R.id.tv_scenery_title);
        tvTime = contentView.findViewById(R.id.tv_holiday_tiem);
        tvType = contentView.findViewById(R.id.tv_scenery_days);
        tvETitle = contentView.findViewById(R.id.tv_etitle);
        llStar = contentView.findViewById(R.id.ll_star);
        viewStar = contentView.findViewById(R.id.view_star);
        ivStar = contentView.findViewById(R.id.iv_star);
        gv = contentView.findViewById(R.id.gv_holiday);
        // The header, zoom image and content are only attached here, after all their child views
        // and listeners have been set.
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }
}
