/*
 * Binds RimBean.DsBean items into item_rim_all rows. Each row gets text, a star icon and a theme
 * chosen by typeId, a picture with rounded top corners, two counters, and a tap that opens a
 * detail screen. typeId is fixed at construction and drives every branch in convert and in the
 * click handler. onClcikView draws the counters from the item's check flags: a checked counter
 * shows its count plus one, in blue, with the alternate icon. Tapping an unchecked counter sets
 * the flag on the item and passes a D.setWantGo string to DownUtil.downJson. Because the flag
 * lives on the data item, a rebound row keeps its checked look.
 */
package com.gardatro.samara.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardatro.samara.R;
import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.HolidayContentActivity;
import com.gardatro.samara.activity.LineContentActivity;
import com.gardatro.samara.activity.RimContentActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.L;
import com.gardatro.samara.util.T;
import com.gardatro.samara.util.UtilScreen;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class RimAdapter extends BaseQuickAdapter<RimBean.DsBean, BaseViewHolder> {

    private int typeId;
    private int width;
    private int heigh;

    public RimAdapter(List<RimBean.DsBean> data, int typeId) {
        super(R.layout.item_rim_all, data);
        this.typeId = typeId;
        // The width is the full screen width minus 20dp, and the height follows at 1152:648.
        width = UtilScreen.getScreenWidth(App.getApplication()) - DensityUtil.dip2px(App.getApplication(),20);
        heigh = width * 648 / 1152;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RimBean.DsBean item) {

        // Line rows show only the title and the theme; the star and the English name are hidden.
        if (typeId == D.TYPE_Line) {
            helper.setText(R.id.tv_cname, item.getTitle())
                    .setVisible(R.id.iv_star, false)
                    .setVisible(R.id.tv_ename,false)
                    .setText(R.id.tv_theme, item.getTheme());
        } else {
            // tv_ename is set twice here, and the later ETitle is what stays. tv_theme starts as
            // the type and is overwritten below for shop, entertainment and hotel rows.
            helper.setText(R.id.tv_cname, item.getCTitle())
                    .setText(R.id.tv_ename,item.getType())
                    .setImageResource(R.id.iv_star, D.getStar(item.getRecommend()))
                    .setText(R.id.tv_theme, item.getType())
                    .setText(R.id.tv_ename,item.getETitle());

            if (typeId == D.TYPE_SHOP || typeId == D.TYPE_ENTERTAIN) {
                helper.setText(R.id.tv_theme, item.getTypeName());
            }
            else if (typeId == D.TYPE_HOTEL){
                helper.setText(R.id.tv_theme,item.getStarName());
            }
        }

        // A row with an empty or null image name hides ll_item.
        if (TextUtils.isEmpty(item.getImgPic())){
            helper.setVisible(R.id.ll_item,false);
        } else {
            // A recycled row hidden for an earlier item shows again.
            helper.setVisible(R.id.ll_item,true);
        }

        // The last argument picks which flag a tap sets: 1 for the gone counter, 2 for the love
        // counter.
        onClcikView(helper.getView(R.id.tv_gone), item, R.drawable.zu, R.drawable.zuwb, item.getCheckGone(), item.getBeenTo(), "人去过", 1);
        onClcikView(helper.getView(R.id.tv_love), item, R.drawable.xin, R.drawable.xinwb, item.getCheckLove(), item.getLoveTo(), "人想去", 2);

        // The image is decoded at 720x405 in RGB_565 (two bytes per pixel, no alpha), with the top
        // corners rounded by 10dp. The context tag groups these requests so Picasso can pause or
        // cancel them by context.
        Picasso.with(mContext).load(D.getImgPic(typeId) + item.getImgPic())
                .resize(720, 405)
                .placeholder(R.drawable.mrp1).error(R.drawable.mrp1).transform(new RoundedCornersTransformation(DensityUtil.dip2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.TOP))
                .config(Bitmap.Config.RGB_565)
                .tag(mContext)
                .into((ImageView) helper.getView(R.id.iv_img));

        onClickItem(helper.getView(R.id.ll_item), item);
    }

    /**
     * The default target is RimContentActivity, or LineContentActivity for line rows, and both get
     * typeId and id. Food rows replace the intent with a new one for HolidayContentActivity, so
     * the extras are put again, plus classify.
     */
    public void onClickItem(View view, final RimBean.DsBean item) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, RimContentActivity.class);
                if (typeId == D.TYPE_Line) {
                    it = new Intent(mContext, LineContentActivity.class);
                }
                it.putExtra("typeId", typeId);
                it.putExtra("id", item.getID());
                if (typeId == D.TYPE_FOOD) {
                    it = new Intent(mContext, HolidayContentActivity.class);
                    it.putExtra("id", item.getID());
                    it.putExtra("typeId", typeId);
                    it.putExtra("classify", item.getClassify());
                }
                mContext.startActivity(it);
            }
        });
    }

    /**
     * Draws a counter from check and num, then on tap always shows the checked state. Type 1 acts
     * on the gone flag and any other type on the love flag. Only an unset flag is set and sent:
     * gone sends D.setWantGo(typeId, id, 0, 1) and love sends (typeId, id, 1, 0). An already set
     * flag only calls T.show.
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
            // A checked counter shows num + 1, so a count of 12 reads "13人去过".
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

    /**
     * This form serves the gone counter only. It reads the flag and count from the item when the
     * tap happens rather than from captured arguments, so a second tap on the same row reaches the
     * T.show branch.
     */
    private void onClcikView(final TextView tv, final RimBean.DsBean item) {
        if (item.getCheckGone() == false) {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(item.getBeenTo() + "人去过");
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.zu);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        } else {
            tv.setTextColor(Color.parseColor("#0083cb"));
            tv.setText(item.getBeenTo() + 1 + "人去过");
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.zuwb);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.getCheckGone() == false) {
                    tv.setTextColor(Color.parseColor("#0083cb"));
                    tv.setText(item.getBeenTo() + 1 + "人去过");
                    Drawable nav_up = mContext.getResources().getDrawable(R.drawable.zuwb);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv.setCompoundDrawables(nav_up, null, null, null);
                    item.setCheckGone(!item.getCheckGone());
                    DownUtil.downJson(D.setWantGo(typeId, item.getID(), 0, 1));
                    L.d("downjson", D.setWantGo(typeId, item.getID(), 1, 0));
                } else {
                    T.show("你已经点赞过");
                }
            }
        });
    }
}
