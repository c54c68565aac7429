/*
 * Shows one route on a pull-to-zoom page with three parts: a head bar with want-to-go and
 * been-there counters, a zoomable cover image, and a content area with the title, theme, day count
 * and a list of stops. onCreate reads the route and type ids from the intent, builds the three
 * parts, starts two requests and sizes the header. The header request fills headData, the texts
 * and the image. The trip request turns day entries into list rows and flags the first row of each
 * day. Both callbacks write into views that loadViewForCode creates, so it runs first.
 */
package com.gardatro.samara.save;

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
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.T;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.widget.XListViewSimple;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LineContentActivity2 extends BaseActivity {
    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;
    private int id;
    private int typeId;
    /**
     * List rows built from data. Each wraps a day entry with 1 for the first entry of a new day
     * and 0 otherwise.
     */
    private List<LineData> lineDatas = new ArrayList<>();
    private LineContentAdapter adapter;
    private List<LineContentBean.DsBean.DayBean> data = new ArrayList<LineContentBean.DsBean.DayBean>();
    /**
     * Highest day number seen so far while building lineDatas. Starting at 0 means the first entry
     * with a positive day is flagged.
     */
    private int day = 0;
    private LineHolder holder;
    private ImageView ivShare, iv;
    private TextView tvLove, tvGone;
    /**
     * Null until the header request returns a non-empty result. The counter taps do nothing before
     * then.
     */
    private LineHeadBean.DsBean headData;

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
        // Missing extras default to 0. id selects the route in both requests, and typeId is passed
        // to D's helpers.
        id = getIntent().getIntExtra("id", 0);
        typeId = getIntent().getIntExtra("typeId", 0);
        loadViewForCode();
        loadHeadData();
        initScrollView();
    }

    private void initScrollView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // The header keeps a 16:9 ratio with the screen width. For example, 1080 px wide gives
        // 1080 / 16 * 9 = 607.5, cut to 607 px high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 16.0F)));
        // Uses the field scrollView, which LineContentActivity2_ViewBinding fills, not the local
        // one looked up in loadViewForCode.
        scrollView.setHeaderLayoutParams(layoutParams);
    }

    private void loadHeadData() {
        UtilOkHttp.get("https://service.example/WebService.asmx/GetLine?id=" + id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // An empty response leaves headData null; one after the screen is gone is dropped
                // (Glide takes no destroyed activity).
                List<LineHeadBean.DsBean> heads = LineHeadBean.getLineHead(response);
                headData = heads.isEmpty() ? null : heads.get(0);
                if (headData != null && !isDestroyed()) {
                    tvLove.setText(headData.getLoveTo() + "人想去");
                    tvGone.setText(headData.getBeenTo() + "人去过");
                    holder.tvTitle.setText(headData.getTitle());
                    holder.tvTheme.setText("线路主题：" + headData.getTheme());
                    holder.tvDay.setText("行程天数：" + headData.getDays() + "天");
                    Glide.with(LineContentActivity2.this).load(D.getImgPic(typeId) + headData.getImgPic()).into(iv);
                }
            }
        });
    }

    private void loadViewForCode() {
        // Local lookup of the same scroll view; it shadows the field of the same name.
        PullToZoomScrollViewEx scrollView = findViewById(R.id.scroll_view);
        View headView = LayoutInflater.from(this).inflate(R.layout.profile_head_view, null, false);
        headView.findViewById(R.id.iv_map).setVisibility(View.GONE);
        ivShare = headView.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headData != null) {

                }
            }
        });
        tvLove = headView.findViewById(R.id.tv_xinw);
        tvGone = headView.findViewById(R.id.tv_zuw);
        tvLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // head data not loaded yet
                if (headData == null) {
                    return;
                }
                // If getLoveTo returns a number, the + 1 is added before the text is joined, so 12
                // shows as 13. Only the label changes; headData keeps the old count.
                tvLove.setText(headData.getLoveTo() + 1 + "人想去");
                Drawable nav_up = getResources().getDrawable(R.drawable.xinwb);
                // 这一步必须要做,否则不会显示.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvLove.setCompoundDrawables(nav_up, null, null, null);
                // Sends the url D.setWantGo builds for this route with flags 1, 0. The been-there
                // tap sends 0, 1.
                DownUtil.downJson(D.setWantGo(typeId,headData.getID(),1,0));
                // Disabling clicks lets each counter be tapped once per screen, so the shown count
                // rises by one at most.
                tvLove.setClickable(false);
            }
        });
        tvGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // head data not loaded yet
                if (headData == null) {
                    return;
                }
                // Same pattern as the want-to-go label, with the been-there count, icon and flags.
                tvGone.setText(headData.getBeenTo() + 1 + "人去过");
                Drawable nav_up = getResources().getDrawable(R.drawable.zuwb);
                // 这一步必须要做,否则不会显示.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvGone.setCompoundDrawables(nav_up, null, null, null);
                DownUtil.downJson(D.setWantGo(typeId,headData.getID(),0,1));
                tvGone.setClickable(false);
            }
        });
        View zoomView = LayoutInflater.from(this).inflate(R.layout.list_head_zoom_view, null, false);
        iv = zoomView.findViewById(R.id.iv_line_zoom);
        View contentView = LayoutInflater.from(this).inflate(R.layout.scroll_line, null, false);
        holder = new LineHolder(contentView);
        holder.lv.setFocusable(false);
        DownUtil.downJson("https://service.example/WebService.asmx/GetLineTrip?id=" + id, new DownUtil.onDownResult() {

            @Override
            public void onDownSucc(String url, Object obj) {
                data = XJson.getLineContent((String) obj);
                // the first entry of each new day is marked as a day header
                for (int i = 0; i < data.size(); i++) {
                    // Days 1, 1, 2, 3, 3 get flags 1, 0, 1, 1, 0. A day not above the highest seen
                    // so far, such as 2 after 3, gets 0.
                    if (day < data.get(i).getLDay()) {
                        day = data.get(i).getLDay();
                        lineDatas.add(new LineData(data.get(i), 1));
                    } else {
                        lineDatas.add(new LineData(data.get(i), 0));
                    }
                }
                // The adapter is created only when the trip data arrives, so the list stays empty
                // until then.
                adapter = new LineContentAdapter(LineContentActivity2.this, R.layout.item_line_content, R.layout.item_line_head);
                adapter.setDatas(lineDatas);

                holder.lv.setAdapter(adapter);
            }
        });
        // The three parts are attached right away; the two requests fill them in later when they
        // return.
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }

    /**
     * Holds the content view's list, title, theme and day-count views. The header and trip
     * callbacks fill them.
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
            // Binding in the constructor sets every field as soon as loadViewForCode creates the
            // holder, before any callback can use them.
            ButterKnife.bind(this, contentView);
        }

        /**
         * Tapping the title calls T.show with a fixed text.
         */
        @OnClick(R.id.tv_sline_title)
        void onClick() {
            T.show("标题");
        }
    }
}
