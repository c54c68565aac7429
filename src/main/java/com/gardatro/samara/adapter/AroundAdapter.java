/*
 * Binds each around-listing entry into a card that shows titles, a star rating image, a type label
 * and a photo with rounded top corners. convert fills the card and wires two counter labels
 * through onClcikView. Each counter shows the stored count plus one once its bean flag is set. A
 * click marks the bean and sends a request, so the flag, not the count field, carries the user's
 * choice across rebinds.
 */
package com.gardatro.samara.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardatro.samara.R;
import com.gardatro.samara.bean.AroundBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.L;
import com.gardatro.samara.util.T;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class AroundAdapter extends BaseQuickAdapter<AroundBean.DsBean, BaseViewHolder>{
    /**
     * Selects the image URL prefix and is also passed with every counter request.
     */
    private int typeId;

    public AroundAdapter(List<AroundBean.DsBean> data,int typeId) {
        // Every entry uses the same item_rim_all layout.
        super(R.layout.item_rim_all, data);
        this.typeId=typeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AroundBean.DsBean item) {
        L.d(this,item.getRecommend());
        // The ll_item child click is only registered here, so the host list's child-click listener
        // handles taps on the whole card.
        helper.setText(R.id.tv_cname,item.getCTitle())
                .setText(R.id.tv_ename,item.getETitle())
                .setImageResource(R.id.iv_star, D.getStar(item.getRecommend()))
                .addOnClickListener(R.id.ll_item)
                .setText(R.id.tv_theme,item.getType());

        // The photo URL is the typeId-specific prefix plus the entry's own image path, with mrp1
        // shown while loading and on failure.
        Picasso.with(mContext).load(D.getImgPic(typeId)+item.getImgPic()).placeholder(R.drawable.mrp1).error(R.drawable.mrp1).transform(new RoundedCornersTransformation(DensityUtil.dip2px(mContext,10), 0, RoundedCornersTransformation.CornerType.TOP)).into((ImageView) helper.getView(R.id.iv_img));

        // Type 1 drives the been-there counter from checkGone and beenTo; type 2 below drives the
        // want-to-go counter from checkLove and loveTo.
        onClcikView(helper.getView(R.id.tv_gone),item,R.drawable.zu,R.drawable.zuwb,item.getCheckGone(),item.getBeenTo(),"人去过",1);
        onClcikView(helper.getView(R.id.tv_love),item,R.drawable.xin,R.drawable.xinwb,item.getCheckLove(),item.getLoveTo(),"人想去",2);




    }

    /**
     * Draws the counter as unchecked (grey, resId icon, plain count) or checked (blue, checkResId
     * icon, count plus one). It then installs a click handler that forces the checked look.
     */
    private void onClcikView(final TextView tv, final AroundBean.DsBean item, int resId, final int checkResId, boolean check, final int num, final String way, final int type){
        if(!check){
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(num+way);
            Drawable nav_up=mContext.getResources().getDrawable(resId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        }else {
            tv.setTextColor(Color.parseColor("#0083cb"));
            // num+1 is added as an int before concatenation, so num 5 shows "6" followed by the
            // suffix, not "51".
            tv.setText(num+1+way);
            Drawable nav_up=mContext.getResources().getDrawable(checkResId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//立即修改字段并联网
                tv.setTextColor(Color.parseColor("#0083cb"));
                tv.setText(num+1+way);
                Drawable nav_up=mContext.getResources().getDrawable(checkResId);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(nav_up, null, null, null);
                // The request is sent only when the flag was still false, so a later rebind keeps
                // the checked look without a second request; a repeat tap only shows a toast.
                if(type==1){
                    if(!item.getCheckGone()) {
                        item.setCheckGone(!item.getCheckGone());
                        DownUtil.downJson(D.setWantGo(typeId,item.getID(),0,1));
                    }else {
                        T.show("你已经点赞过");
                    }
                }else {
                    if(!item.getCheckLove()) {
                        item.setCheckLove(!item.getCheckLove());
                        DownUtil.downJson(D.setWantGo(typeId,item.getID(),1,0));
                    }else {
                        T.show("你已经点赞过");
                    }
                }
            }

        });
    }
}
