/*
 * Shows one travel line: a zoomable header image, a header bar with share, want-to-go and
 * been-there counters, and a list of the line's daily entries. onCreate reads the line id and
 * typeId from the intent, builds the three scroll-view parts in code, starts two downloads, then
 * sizes the header. The trip download fills the list. The line download fills the holder's texts,
 * the counters and the image, and stores headData, which the share and counter clicks need before
 * they act. A failed line download shows a reload option on the loading view, and reload repeats
 * both downloads.
 */
package com.gardatro.samara.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gardatro.samara.R;
import com.gardatro.samara.adapter.LineContentAdapter;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.LineContentBean;
import com.gardatro.samara.bean.LineData;
import com.gardatro.samara.bean.LineHeadBean;
import com.gardatro.samara.dialog.ShareBottomDialog;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.T;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.LoadingView;
import com.gardatro.samara.widget.XListViewSimple;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LineContentActivity extends BaseActivity {

    private ImageView iv, ivShare;
    private TextView tvLove, tvGone;
    /**
     * Created in loadViewForCode, so the download callbacks that use holder depend on
     * loadViewForCode running before loadHeadData.
     */
    private LineHolder holder;


    /**
     * Holds the views of the content part inflated from scroll_line; its constructor binds them
     * through ButterKnife, so they are set once the constructor returns.
     */
    class LineHolder {
        @BindView(R.id.lv_sline)
        XListViewSimple lv;
        @BindView(R.id.tv_sline_title)
        TextView tvTitle;
        @BindView(R.id.tv_sline_theme)
        TextView tvTheme;
        @BindView(R.id.tv_sline_days)
        TextView tvDay;

        public LineHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }

        @OnClick(R.id.tv_sline_title)
        void onClick() {
            T.show("标题");
        }
    }

    private List<LineData> lineDatas = new ArrayList<LineData>();
    private LineContentAdapter adapter;
    private List<LineContentBean.DsBean.DayBean> data = new ArrayList<LineContentBean.DsBean.DayBean>();
    private int id;
    private int typeId;
    /**
     * Highest day number seen so far while the trip entries are classified in the download
     * callback.
     */
    private int day = 0;
    private LineHeadBean.DsBean headData;
    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;


    @Override
    protected boolean isFits() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.statusbar_bg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        id = getIntent().getIntExtra("id", 0);
        typeId = getIntent().getIntExtra("typeId", 0);
        loadViewForCode();
        loadHeadData();
        initScrollView();
    }

    private void initScrollView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 获取屏幕宽度
        int mScreenWidth = displayMetrics.widthPixels;
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth,
                (int) (9.0f * (mScreenWidth / 16.0f)));
        scrollView.setHeaderLayoutParams(layoutParams);
    }

    private void loadHeadData() {
        DownUtil.downJson("https://guide.example/WebService.asmx/GetLineTrip?id=" + id, new DownUtil.onDownResult() {
            @Override
            public void onDownSucc(String url, Object obj) {
                if (obj != null) {
                    data = XJson.getLineContent((String) obj);
                    // A reload builds the list anew, so rows and days of an earlier answer go.
                    lineDatas.clear();
                    day = 0;
                    // An entry whose day number is above every earlier one starts a new day and
                    // gets type 1; the rest get type 0. For days 1,1,2,2,3 the types are
                    // 1,0,1,0,1. An entry with a lower day that follows a higher one also gets 0.
                    for (int i = 0; i < data.size(); i++) {
                        if (day < data.get(i).getLDay()) {
                            day = data.get(i).getLDay();
                            lineDatas.add(new LineData(data.get(i), 1));
                        } else {
                            lineDatas.add(new LineData(data.get(i), 0));
                        }

                    }
                    // A new adapter is built and set on each successful trip download, replacing
                    // any earlier one.
                    adapter = new LineContentAdapter(LineContentActivity.this, R.layout.item_line_content, R.layout.item_line_head);
                    adapter.setDatas(lineDatas);
                    holder.lv.setAdapter(adapter);

                }

            }
        });

        UtilOkHttp.get("https://guide.example/WebService.asmx/GetLine?id=" + id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingView.onError(new LoadingView.ErrorListener() {
                    @Override
                    public void reload() {
                        loadHeadData();
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                // A response after the screen is gone is dropped (Glide takes no destroyed
                // activity). Only the first entry is used; an empty response is shown as an error.
                if (isDestroyed()) {
                    return;
                }
                List<LineHeadBean.DsBean> heads = LineHeadBean.getLineHead(response);
                if (heads.isEmpty()) {
                    onError(null, null, id);
                    return;
                }
                headData = heads.get(0);
                // The counters show the server's values; the click handlers below display one more
                // than these.
                tvLove.setText(headData.getLoveTo() + "人想去");
                tvGone.setText(headData.getBeenTo() + "人去过");
                holder.tvTitle.setText(headData.getTitle());
                holder.tvTheme.setText("线路主题：" + headData.getTheme());
                holder.tvDay.setText("行程天数：" + headData.getDays() + "天");
                // The image URL is a typeId-dependent prefix from D followed by the entry's
                // picture path; the share dialog builds the same URL.
                Glide.with(LineContentActivity.this).load(D.getImgPic(typeId)
                        + headData.getImgPic()).into(iv);
                loadingView.dismiss();
            }
        });

    }

    private void loadViewForCode() {
        // The scroll view is looked up here directly, and this local is used for the three set
        // calls at the end.
        PullToZoomScrollViewEx scrollView = findViewById(R.id.scroll_view);
        View headView = LayoutInflater.from(this).inflate(R.layout.profile_head_view, null, false);
        headView.findViewById(R.id.iv_map).setVisibility(View.GONE);
        headView.findViewById(R.id.tv_pic).setVisibility(View.GONE);
        ivShare = headView.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headData != null) {
                    // Nothing happens until headData has arrived; the dialog gets the rl_content
                    // view along with the activity.
                    ShareBottomDialog dialog = new ShareBottomDialog(LineContentActivity.this, findViewById(R.id.rl_content));
                    dialog.setShareContent(headData.getTitle(), getString(R.string.share_content_line, headData.getTitle()), headData.getWebUrl());
                    dialog.setImageUrl(D.getImgPic(typeId)
                            + headData.getImgPic());
                    dialog.show();
                }
            }
        });
        tvLove = headView.findViewById(R.id.tv_xinw);
        tvGone = headView.findViewById(R.id.tv_zuw);


        tvLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 头部数据未加载完成时忽略点击
                if (headData == null) {
                    return;
                }
                // Shows one more than the loaded count, swaps the icon, sends setWantGo with flags
                // 1,0 and disables further clicks, so the counter can be tapped only once per
                // screen.
                tvLove.setText((headData.getLoveTo() + 1) + "人想去");
                Drawable nav_up = getResources().getDrawable(R.drawable.xinwb);
                // setCompoundDrawables draws the drawable with the bounds it already has, so the
                // bounds are set to its minimum size first.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvLove.setCompoundDrawables(nav_up, null, null, null);
                DownUtil.downJson(D.setWantGo(typeId, headData.getID(), 1, 0));
                tvLove.setClickable(false);
            }
        });

        tvGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 头部数据未加载完成时忽略点击
                if (headData == null) {
                    return;
                }
                // Same steps as the want-to-go handler, applied to the been-there count, with the
                // flags reversed to 0,1.
                tvGone.setText((headData.getBeenTo() + 1) + "人去过");
                Drawable nav_up = getResources().getDrawable(R.drawable.zuwb);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvGone.setCompoundDrawables(nav_up, null, null, null);
                DownUtil.downJson(D.setWantGo(typeId, headData.getID(), 0, 1));
                tvGone.setClickable(false);
            }
        });

        View zoomView = LayoutInflater.from(this).inflate(R.layout.list_head_zoom_view, null, false);
        iv = zoomView.findViewById(R.id.iv_line_zoom);
        View contentView = LayoutInflater.from(this).inflate(R.layout.scroll_line, null, false);
        holder = new LineHolder(contentView);
        // Made non-focusable so the list does not take focus inside the scroll view.
        holder.lv.setFocusable(false);

        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }


}
