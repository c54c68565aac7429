/*
 * Header view for one place: it inflates a layout into itself, shows how many people have been,
 * want to go and how many photos a RimContentBean.DsBean has, and reacts to taps on its four
 * clickable views. bind must be called with the item and its type id before clicks are meaningful,
 * since OnClcik reads both fields to share, open the map screen or send a been-to or want-to-go
 * mark. ButterKnife fills the annotated fields and routes the clicks during construction.
 */
package com.gardatro.samara.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.activity.ReGeocoderActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.bean.RimContentBean;
import com.gardatro.samara.dialog.ShareBottomDialog;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;

import java.util.ArrayList;

public class RimHeadView extends LinearLayout {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_xinw)
    TextView tvLove;
    @BindView(R.id.tv_zuw)
    TextView tvGone;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    private Context mContext;
    /**
     * Starts as an empty bean so a click before bind reads an object rather than null; bind
     * replaces it.
     */
    private RimContentBean.DsBean bean = new RimContentBean.DsBean();
    /**
     * Passed to the D helpers and to the map screen; stays 0 until bind.
     */
    private int typeId;

    /**
     * Both shorter constructors chain to the three-argument one, where inflation and binding
     * happen.
     */
    public RimHeadView(Context context) {
        this(context,null);
    }


    public RimHeadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RimHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // 加载XML布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.profile_head_view,this,true);
        // Must follow inflation: binding looks up each annotated id and throws if any is missing
        // from profile_head_view.
        ButterKnife.bind(this, view);
    }

    /**
     * Stores the item for later clicks and renders its counts; e.g. beenTo 12, loveTo 5 and imgNum
     * 30 give "12人去过", "5人想去" and "30张照片". The map icon is shown only when the item has a
     * non-empty LAL value.
     */
    public void bind(RimContentBean.DsBean bean,int typeId) {
        this.bean = bean;
        this.typeId = typeId;
       setVisible(ivMap,bean.getLAL());
       setText(tvGone,bean.getBeenTo()+"人去过");
       setText(tvLove,bean.getLoveTo()+"人想去");
       setText(tvPic,bean.getImgNum()+"张照片");
    }

    /**
     * Hides the view for empty content and shows it again for a later bind with content.
     */
    private void setVisible(View view,String content){
        // TextUtils.isEmpty counts null as empty, so a missing LAL also hides the view.
        if(TextUtils.isEmpty(content)){
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Skips a null view or null text, leaving the current label unchanged.
     */
    private void setText(TextView tv,String content){
        if(tv!=null&&content!=null){
            tv.setText(content);
        }
    }
    /**
     * One handler for the four clickable views; the clicked view's id picks the action.
     */
    @OnClick({R.id.iv_share,R.id.iv_map,R.id.tv_zuw,R.id.tv_xinw})
    void OnClcik(View view){
        ShareBottomDialog sbd;
        ArrayList<RimBean.DsBean> beans;
        RimBean.DsBean bd;
        Intent it;
        switch (view.getId()){
           case R.id.iv_share:
               // The dialog is anchored on this header's grandparent, so the header must be
               // attached at least two levels deep when share is tapped.
               sbd = new ShareBottomDialog(mContext,(View)getParent().getParent());
               // A non-empty web URL from the item is shared; otherwise a fixed portal address is
               // used.
               if(bean.getWebUrl()!=null&&!TextUtils.isEmpty(bean.getWebUrl())){
                   sbd.setShareContent(bean.getCTitle(),D.getShareContent(mContext,typeId),bean.getWebUrl());
               }else{
                   sbd.setShareContent(bean.getCTitle(),D.getShareContent(mContext,typeId),"http://www.portal.example/");
               }
               // The image address is D.getImgPic(typeId) followed by the item's ImgPic value.
               sbd.setImageUrl(D.getImgPic(typeId)+bean.getImgPic());
               sbd.show();
               break;
            case R.id.iv_map:
                // Copies only the fields the map screen needs into a single-entry list of
                // RimBean.DsBean, converting between the two bean types.
                beans = new ArrayList<>();
                bd = new RimBean.DsBean();
                bd.setID(bean.getID());
                bd.setCTitle(bean.getCTitle());
                bd.setETitle(bean.getETitle());
                bd.setImgPic(bean.getImgPic());
                bd.setLAL(bean.getLAL());
                beans.add(bd);
                it = new Intent(mContext, ReGeocoderActivity.class);
                // The list is added as a Serializable extra, so RimBean.DsBean must serialize for
                // the intent to be delivered.
                it.putExtra("beans",beans);
                it.putExtra("typeId",typeId);
                it.putExtra("id",bean.getID());
                mContext.startActivity(it);
                break;
            case R.id.tv_zuw:
                // Disabling the view makes the mark one-shot for this view instance, so the label
                // is raised at most once.
                tvGone.setClickable(false);
                tvGone.setTextColor(Color.parseColor("#0083cb"));
                // The label is updated right away, before the request below is sent, rather than
                // from any reply.
                tvGone.setText(bean.getBeenTo()+1+"人去过");
                Drawable nav_up=mContext.getResources().getDrawable(R.drawable.zuwb);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size; without this the icon would have empty bounds and not show.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvGone.setCompoundDrawables(nav_up, null, null, null);
                // The been-to tap passes 0, 1 as the last two arguments to D.setWantGo; the
                // want-to-go tap below passes 1, 0.
                DownUtil.downJson(D.setWantGo(typeId, bean.getID(),0,1));
                break;
            case R.id.tv_xinw:
                // Same sequence as the been-to case, applied to the want-to-go label and its icon.
                tvLove.setClickable(false);
                tvLove.setTextColor(Color.parseColor("#0083cb"));
                tvLove.setText(bean.getLoveTo()+1+"人想去");
                Drawable nav_up2 = mContext.getResources().getDrawable(R.drawable.xinwb);
                nav_up2.setBounds(0, 0, nav_up2.getMinimumWidth(), nav_up2.getMinimumHeight());
                tvLove.setCompoundDrawables(nav_up2, null, null, null);
                DownUtil.downJson(D.setWantGo(typeId, bean.getID(),1,0));
                break;
        }
    }
}
