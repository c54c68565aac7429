/*
 * Binds RimBean.DsBean items into the same item_rim_all layout for dining, entertainment, traffic
 * and holiday lists. convert first applies defaults shared by all types, then a switch on typeId
 * overrides text, visibility and, for traffic, the image source. The Picasso request is finished
 * only after the switch, so that swap takes effect. The row click starts TrafficContentActivity
 * with the whole item unless the type picks another screen. The counters draw the count when
 * unchecked and the count plus one when checked; a first tap sets the item's flag and sends a
 * D.setWantGo string through DownUtil.downJson.
 */
package com.gardatro.samara.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardatro.samara.R;
import com.gardatro.samara.activity.HolidayContentActivity;
import com.gardatro.samara.activity.RimContentActivity;
import com.gardatro.samara.activity.TrafficContentActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.T;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class RimTHAdapter extends BaseQuickAdapter<RimBean.DsBean, BaseViewHolder> {

    private int typeId;
    private String picUrl;

    public RimTHAdapter(List<RimBean.DsBean> data, int typeId) {
        super(R.layout.item_rim_all, data);
        this.typeId = typeId;
        // The image prefix depends only on typeId, so it is read once here.
        picUrl = D.getImgPic(typeId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RimBean.DsBean item) {

        // By default the name is WayName and the English name is hidden; the switch below may
        // replace both.
        helper.setText(R.id.tv_cname, item.getWayName())
                .setVisible(R.id.tv_ename, false)
                .setImageResource(R.id.iv_star, D.getStar(item.getRecommend()))
                .setText(R.id.tv_theme, item.getType())
                .setText(R.id.tv_ename, item.getETitle());
        onClcikView(helper.getView(R.id.tv_gone), item, R.drawable.zu, R.drawable.zuwb, item.getCheckGone(), item.getBeenTo(), "人去过", 1);
        onClcikView(helper.getView(R.id.tv_love), item, R.drawable.xin, R.drawable.xinwb, item.getCheckLove(), item.getLoveTo(), "人想去", 2);

        // The request is only started here. Placeholder, corners, config and target are added
        // after the switch, which may replace it.
        RequestCreator rc = Picasso.with(mContext).load(picUrl + item.getImgPic());

        switch (typeId) {
            case D.TYPE_DINING:
                // Dining rows use the Chinese title, show the English name again, and use the
                // cuisine as the theme.
                helper.setText(R.id.tv_cname, item.getCTitle())
                        .setVisible(R.id.tv_ename, true)
                        .setText(R.id.tv_theme, item.getCuisine());
                break;
            case D.TYPE_ENTERTAIN:
                helper.setText(R.id.tv_cname, item.getCTitle())
                        .setVisible(R.id.tv_ename, true);
                // INVISIBLE hides the theme but keeps its space in the layout.
                helper.getView(R.id.tv_theme).setVisibility(View.INVISIBLE);
                break;
            case D.TYPE_TRAFFIC:
                // Traffic rows load the image D.getTrafficImg returns for the item's way, instead
                // of the prefix plus the image name.
                rc = Picasso.with(mContext).load(D.getTrafficImg(item.getWay()));
                break;
            case D.TYPE_HOLIDAY:
                helper.setText(R.id.tv_cname, item.getTitle());
                // Holiday rows hide the star and the gone counter, show a date as the theme, and
                // rebind the love counter with the 人喜欢 suffix. This replaces the listener set on
                // the love counter above.
                helper.setVisible(R.id.iv_star, false).setVisible(R.id.tv_gone, false).setText(R.id.tv_theme, item.getSEDate());
                onClcikView(helper.getView(R.id.tv_love), item, R.drawable.xin, R.drawable.xinwb, item.getCheckLove(), item.getLoveTo(), "人喜欢", 2);
                break;
        }
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The starting intent carries the whole item under "beans". Dining, entertainment
                // and holiday rows replace it with a new Intent, which drops that extra. id and
                // typeId are put after the switch, so every target gets them.
                Intent it = new Intent(mContext, TrafficContentActivity.class);
                it.putExtra("beans", item);
                switch (typeId) {
                    case D.TYPE_DINING:
                    case D.TYPE_ENTERTAIN:
                        it = new Intent(mContext, RimContentActivity.class);
                        break;
                    case D.TYPE_HOLIDAY:
                        it = new Intent(mContext, HolidayContentActivity.class);
                        break;
                }
                it.putExtra("id", item.getID());
                it.putExtra("typeId", typeId);
                mContext.startActivity(it);
            }
        });

        // RGB_565 stores two bytes per pixel with no alpha. The context tag groups requests so
        // Picasso can pause or cancel them by context.
        rc.placeholder(R.drawable.mrp1)
                .error(R.drawable.mrp1).transform(new RoundedCornersTransformation(DensityUtil.dip2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.TOP))
                .config(Bitmap.Config.RGB_565)
                .tag(mContext)
                .into((ImageView) helper.getView(R.id.iv_img));
    }


    /**
     * A checked love count of 7 shows "8人想去". A tap always redraws the checked state, but a flag
     * that is already set is left unchanged and only T.show is called.
     */
    private void onClcikView(final TextView tv, final RimBean.DsBean item, final int resId, final int checkResId, final boolean check, final int num, final String way, final int type) {
        if (!check) {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(num + way);
            Drawable nav_up = mContext.getResources().getDrawable(resId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        } else {
            tv.setTextColor(Color.parseColor("#0083cb"));
            tv.setText((num + 1) + way);
            Drawable nav_up = mContext.getResources().getDrawable(checkResId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv.setTextColor(Color.parseColor("#0083cb"));
                tv.setText((num + 1) + way);
                Drawable nav_up = mContext.getResources().getDrawable(checkResId);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(nav_up, null, null, null);
                if (type == 1) {
                    if (item.getCheckGone() == false) {
                        item.setCheckGone(!item.getCheckGone());
                        DownUtil.downJson(D.setWantGo(typeId, item.getID(), 0, 1));
                    } else {
                        T.show("你已经点赞过");
                    }
                } else {
                    if (item.getCheckLove() == false) {
                        item.setCheckLove(!item.getCheckLove());
                        DownUtil.downJson(D.setWantGo(typeId, item.getID(), 1, 0));
                    } else {
                        T.show("你已经点赞过");
                    }
                }
            }
        });
    }
}
