/*
 * Binds each SearchBean.DsBean search hit into an item_search_content row through
 * BaseQuickAdapter's convert callback. For each row it fills in the title, the counts and a
 * category label chosen from typeId. It also wires a row click that picks a detail activity and
 * its extras by typeId, and draws the "gone" and "love" counters through onClcikView. The counters
 * keep their tapped state in the item's checkGone and checkLove flags, so a recycled row rebound
 * by convert shows the same state, and the first tap on each counter sends one request through
 * DownUtil. The image comes from the server path for most types, while typeId 8 uses a bundled
 * drawable chosen from the title.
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
import com.gardatro.samara.activity.LineContentActivity;
import com.gardatro.samara.activity.RimContentActivity;
import com.gardatro.samara.activity.TrafficContentActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.bean.SearchBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.T;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.DsBean, BaseViewHolder> {

    /**
     * Labels are looked up by typeId modulo the array length of 10, so typeId 3 gives index 3 and
     * typeId 12 gives index 2. Indexes 0 and 1 hold the same label, which keeps typeId 1 through 9
     * aligned with the switch below.
     */
    private String[] mStrings = {"精选线路", "精选线路", "热门景点", "推荐酒店", "休闲购物", "推荐餐厅", "特色美食", "精选娱乐", "交通方式", "节日风情"};

    public SearchAdapter(List<SearchBean.DsBean> data) {
        super(R.layout.item_search_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DsBean item) {
        // The two counter texts set here are replaced further down by onClcikView, which picks the
        // suffix and adds one when the item's flag is set.
        helper.setText(R.id.tv_line_title, item.getCTitle())
                .setText(R.id.tv_line_gone, item.getBeenTo() + "人去过")
                .setText(R.id.tv_line_love, item.getLoveTo() + "人想去")
                .setText(R.id.tv_txt, mStrings[item.getTypeId() % mStrings.length])
                .setText(R.id.tv_line_theme, item.getType());

        // Captured before the click wiring and used only by the image loading at the end of
        // convert.
        ImageView iv = helper.getView(R.id.iv_line_img);

        helper.setOnClickListener(R.id.ll_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Default target used by typeId 2, 3, 4, 5 and 7, and by any typeId not listed, in
                // which case typeid stays 0.
                Intent it = new Intent(mContext, RimContentActivity.class);
                int typeid = 0;
                switch (item.getTypeId()) {
                    case 1://精选线路
                        typeid = D.TYPE_Line;
                        it = new Intent(mContext, LineContentActivity.class);
                        break;
                    case 2://热门景点
                        typeid = D.TYPE_VIEW;
                        break;
                    case 3://推荐酒店
                        typeid = D.TYPE_HOTEL;
                        break;
                    case 4://休闲购物
                        typeid = D.TYPE_SHOP;
                        break;
                    case 5://推荐餐厅
                        typeid = D.TYPE_DINING;
                        break;
                    case 6://特色美食
                        // The intent is replaced before putExtra is called, because extras put on
                        // the earlier intent would be discarded with it.
                        it = new Intent(mContext, HolidayContentActivity.class);
                        typeid = D.TYPE_FOOD;
                        it.putExtra("classify", item.getIsTop());
                        break;
                    case 7://精选娱乐
                        typeid = D.TYPE_ENTERTAIN;

                        break;
                    case 8://交通方式
                        it = new Intent(mContext, TrafficContentActivity.class);
                        RimBean.DsBean beans = new RimBean.DsBean();
                        beans.setID(item.getSId());
                        beans.setRecommend(item.getRecommend());
                        // The way code defaults to 1 and the checks run in order, so the last
                        // match wins: a title containing both the train and the bus words ends up
                        // with 2.
                        int i = 1;
                        if (item.getCTitle().contains("火车")) {
                            i = 4;
                        }
                        if (item.getCTitle().contains("出租车")) {
                            i = 3;
                        }
                        if (item.getCTitle().contains("飞机")) {
                            i = 5;
                        }
                        if (item.getCTitle().contains("公交")) {
                            i = 2;
                        }
                        beans.setWay(i);
                        beans.setBeenTo(item.getBeenTo());
                        beans.setLoveTo(item.getLoveTo());
                        beans.setWayName(item.getCTitle());
                        // The same fixed page address is passed for every traffic item rather than
                        // a value taken from the search item.
                        beans.setWebUrl("http://www.tourapp.example/");
                        beans.setIntroduce(item.getETitle());
                        typeid = D.TYPE_TRAFFIC;
                        it.putExtra("beans", beans);
                        break;
                    case 9:
                        typeid = D.TYPE_HOLIDAY;
                        it = new Intent(mContext, HolidayContentActivity.class);
                        break;
                }
                // Placed after the switch so that typeId and id land on whichever intent the
                // matching case left in it.
                it.putExtra("typeId", typeid);
                it.putExtra("id", item.getSId());
                mContext.startActivity(it);
            }
        });
        // Festival items (typeId 9) hide the "gone" counter and show only the "love" counter with
        // a different suffix; all other types show both counters.
        if (item.getTypeId() == 9) {//节日风情需要
            helper.setVisible(R.id.tv_line_gone, false);
            // The last argument 2 routes taps on this counter to the love branch of onClcikView.
            onClcikView(helper.getView(R.id.tv_line_love), item, R.drawable.xin, R.drawable.xinwb, item.getCheckLove(), item.getLoveTo(), "人喜欢", 2);
        } else {
            helper.setVisible(R.id.tv_line_gone, true);
            onClcikView(helper.getView(R.id.tv_line_gone), item, R.drawable.zu, R.drawable.zuwb, item.getCheckGone(), item.getBeenTo(), "人去过", 1);
            onClcikView(helper.getView(R.id.tv_line_love), item, R.drawable.xin, R.drawable.xinwb, item.getCheckLove(), item.getLoveTo(), "人想去", 2);
        }
        // Most types load the server image named by ImgPic, with only the top corners rounded at
        // radius 10, and mrp1 shown while loading or on failure.
        if (item.getTypeId() != 8) {
            Picasso.with(mContext)
                    .load("https://img.tourapp.example/Upload/" + item.getImgPic())
                    .placeholder(R.drawable.mrp1)
                    .error(R.drawable.mrp1)
//                    直接将相应的角度传入即可，其他方向默认不是圆角
                    .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP))
                    .into(iv);
        } else {
            // Only the first space-separated word picks the icon. For example, a title starting
            // with the taxi word gives train_02, and a first word not listed keeps train_01.
            String[] ways = item.getCTitle().split(" ");
            int imgRes = R.drawable.train_01;
            if (ways[0].equals("地铁")) {
                imgRes = R.drawable.train_01;
            } else if (ways[0].equals("出租车")) {
                imgRes = R.drawable.train_02;
            } else if (ways[0].equals("火车")) {
                imgRes = R.drawable.train_04;
            } else if (ways[0].equals("市内公交")) {
                imgRes = R.drawable.train_03;
            } else if (ways[0].equals("飞机")) {
                imgRes = R.drawable.train_05;
            }

            if (imgRes != 0) {
                Picasso.with(mContext)
                        .load(imgRes)
                        .placeholder(R.drawable.mrp1)
                        .error(R.drawable.mrp1)
                        .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP))
                        .config(Bitmap.Config.RGB_565)
                        .into(iv);
            }
        }

    }

    /**
     * Draws one counter. check selects the icon (resId or checkResId), the colour and the count
     * shown. type 1 is the "gone" counter; any other value is the "love" counter.
     */
    private void onClcikView(TextView tv, SearchBean.DsBean item, int resId, int checkResId, boolean check, int num, String way, int type) {
        Drawable nav_up;
        // check comes from the item's flag, which the click handler below sets, so a checked
        // counter shows one more than the stored count: a stored 41 displays as 42.
        if (!check) {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(num + way);
            nav_up = mContext.getResources().getDrawable(resId);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); //设置边界
            tv.setCompoundDrawables(nav_up, null, null, null);
        } else {
            tv.setTextColor(Color.parseColor("#0083cb"));
            tv.setText((num + 1) + way);
            nav_up = mContext.getResources().getDrawable(checkResId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); //设置边界
            tv.setCompoundDrawables(nav_up, null, null, null);
        }
        // Every tap repaints the counter as checked, even a repeated one. Only the first tap per
        // counter on this item flips its flag and sends a request; later taps show the
        // already-liked message instead.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv.setTextColor(Color.parseColor("#0083cb"));
                tv.setText((num + 1) + way);
                Drawable nav_up = mContext.getResources().getDrawable(checkResId);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); //设置边界
                tv.setCompoundDrawables(nav_up, null, null, null);
                if (type == 1) {
                    if (!item.getCheckGone()) {
                        item.setCheckGone(!item.getCheckGone());
                        // The gone branch passes the flags 0, 1 to D.setSearchWantGo and the love
                        // branch passes 1, 0; the result goes straight to DownUtil.downJson.
                        DownUtil.downJson(D.setSearchWantGo(item.getTypeId(), item.getSId(), 0, 1));
                    } else {
                        T.show("你已经点赞过");
                    }
                } else {
                    if (!item.getCheckLove()) {
                        item.setCheckLove(!item.getCheckLove());
                        DownUtil.downJson(D.setSearchWantGo(item.getTypeId(), item.getSId(), 1, 0));
                    } else {
                        T.show("你已经点赞过");
                    }

                }
            }
        });


    }
}
