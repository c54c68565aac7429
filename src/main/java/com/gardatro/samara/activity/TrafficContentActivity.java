/*
 * Shows the detail page for one traffic line from the RimBean.DsBean passed in the "beans" extra,
 * with no request for the page's text. loadViewForCode inflates a header, a zoom image and a
 * content view, fills them from the bean and hands all three to the pull-to-zoom scroll view.
 * initScollView then sizes the header, and the loading view is dismissed. A tap on either the
 * want-to-go or the been-there counter updates its text locally and sends a request. The share and
 * more buttons read bean when tapped.
 */
package com.gardatro.samara.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.dialog.ShareBottomDialog;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.UtilImge;
import com.gardatro.samara.util.UtilScreen;
import com.gardatro.samara.view.LoadingView;
import com.gardatro.samara.widget.TouchImageView;
import com.squareup.picasso.Picasso;

/**
 * 交通线路的详情的页面
 */

public class TrafficContentActivity extends BaseActivity {

    private Context mContext = this;
    private Button btnMore;
    private TextView tvTitle, tvLove, tvGone, tvIntroduct;
    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;
    private ImageView imageView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private RimBean.DsBean bean = new RimBean.DsBean();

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
        // Every view and handler below reads this bean, so it must be set before loadViewForCode
        // runs.
        bean = (RimBean.DsBean) getIntent().getSerializableExtra("beans");
        loadViewForCode();
        initScollView();
        // No request loads this page, so the loading view is dismissed as soon as the views are
        // built.
        loadingView.dismiss();
    }

    //设置放大的imageView 的比例和限制
    private void initScollView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // The header is full screen width with a 16:9 height; for example, a 1080-pixel-wide
        // screen gives 9 * 67.5 = 607.5, truncated to 607.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 16.0F)));
        //设置图片放大的大小限制值
        scrollView.setHeaderLayoutParams(layoutParams);
    }

    private void loadViewForCode() {


        // Looks up the same scroll_view id as the bound field, and this local is used for the rest
        // of the method.
        PullToZoomScrollViewEx scrollView = findViewById(R.id.scroll_view);
        View headView = LayoutInflater.from(this).inflate(R.layout.view_scenery_content, null, false);
        // The map icon and the picture label in the shared header layout are hidden here.
        headView.findViewById(R.id.iv_map).setVisibility(View.GONE);
        //设置分享的点击事件
        headView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBottomDialog dialog = new ShareBottomDialog(TrafficContentActivity.this, findViewById(R.id.rl_content));
                dialog.setShareContent(bean.getWayName(), getString(R.string.share_content_traffic,bean.getWayName()), bean.getWebUrl());
                dialog.show();
            }
        });
        tvLove = headView.findViewById(R.id.tv_xinw);
        tvLove.setText(bean.getLoveTo()+"人想去");
        tvGone = headView.findViewById(R.id.tv_zuw);
        tvGone.setText(bean.getBeenTo()+"人去过");
        headView.findViewById(R.id.tv_scenery_pic).setVisibility(View.INVISIBLE);
        tvLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //防止点击事件发送两次请求
                tvLove.setClickable(false);
                // The shown count is raised by one locally, without waiting for a reply. If
                // getLoveTo returns a number, the addition runs before the text is joined, so 41
                // shows 42人想去.
                tvLove.setText(bean.getLoveTo() + 1 + "人想去");
                Drawable nav_up = getResources().getDrawable(R.drawable.xinwb);
                // 这一步必须要做,否则不会显示.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvLove.setCompoundDrawables(nav_up, null, null, null);
                //通知服务器
                DownUtil.downJson(D.setWantGo(D.TYPE_TRAFFIC, bean.getID(), 1, 0));
            }
        });
        tvGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the want-to-go handler, but the last two arguments of the request are
                // swapped to 0 and 1.
                tvGone.setClickable(false);
                tvGone.setText(bean.getBeenTo() + 1 + "人去过");
                Drawable nav_up = getResources().getDrawable(R.drawable.zuwb);
// 这一步必须要做,否则不会显示.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvGone.setCompoundDrawables(nav_up, null, null, null);
                //通知服务器
                DownUtil.downJson(D.setWantGo(D.TYPE_TRAFFIC, bean.getID(), 0, 1));

            }
        });
        //缩放时添加的view
        View zoomView = LayoutInflater.from(this).inflate(R.layout.list_head_zoom_view, null, false);
        // Picasso loads the zoom image asynchronously into iv_line_zoom, using a value built from
        // the bean's way field.
        Picasso.with(this).load(D.getTrafficImg(bean.getWay())).into((ImageView) zoomView.findViewById(R.id.iv_line_zoom));

        View contentView = LayoutInflater.from(this).inflate(R.layout.scroll_traffic, null, false);
        //点击事件的监听
        btnMore = contentView.findViewById(R.id.btn_more);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent it = new Intent(mContext, LookMoreActivity.class);
                    it.putExtra("name", bean.getWayName());
                    it.putExtra("introduct", bean.getIntroduce());
                    mContext.startActivity(it);
                }
            }
        });
        tvTitle = contentView.findViewById(R.id.tv_scenery_title);
        imageView = contentView.findViewById(R.id.iv_scenery_index);
        tvIntroduct = contentView.findViewById(R.id.tv_scenery_introduct);
        // Only the HTML before the first "<img" is shown here. With no image tag the whole text is
        // kept; with none, the text stays empty. The full text goes to LookMoreActivity through the
        // more button.
        if (bean.getIntroduce() != null) {
            tvIntroduct.setText(Html.fromHtml(bean.getIntroduce().split("<img")[0]));
        }
        //设置推荐星级
        imageView.setImageResource(D.getStar(bean.getRecommend()));
        tvTitle.setText(bean.getWayName());
        // For way 1 and way 3 the title is replaced with a fixed bilingual name. The same name is
        // written back into bean, so the share dialog, which reads getWayName when tapped, and the
        // more button use it too.
        if (bean.getWay() == 1) {
            tvTitle.setText("河运 Речной транспорт");
            bean.setWayName("河运 Речной транспорт");
        } else if (bean.getWay() == 3) {
            tvTitle.setText("城际交通 междугородный транспорт");
            bean.setWayName("城际交通 междугородный транспорт");
        }
        //对于地图类型的加载大图显示
        if (bean.getWay() == 1) {
            TouchImageView tiv = contentView.findViewById(R.id.tiv_map);
            tiv.setImageBitmap(UtilImge.readBitMap(this, R.mipmap.map));
            tiv.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = tiv.getLayoutParams();
            //图片比例为 3510/2761
            int width = UtilScreen.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 20f);
            params.width = width;
            // The height keeps the 3510:2761 ratio for the chosen width; for example, a width of
            // 1000 gives 3510000 / 2761 = 1271 after integer division.
            params.height = (3510 * width) / 2761;
            final ScrollView sv = scrollView.getPullRootView();
            tiv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While a finger is on the map, the outer scroll view is told not to
                    // intercept, so drags go to the image; ACTION_UP hands control back. Returning
                    // false leaves the event to the image view's own touch handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        sv.requestDisallowInterceptTouchEvent(false);
                    } else {
                        sv.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        }
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }
}
