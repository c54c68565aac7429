/*
 * Shows one category of items in a RecyclerView, each row with a title, a theme label, a picture
 * with rounded top corners and up to two tap counters. The category is fixed by typeId at
 * construction: initData copies only the matching list out of the data bundle, and getItemCount,
 * onBindViewHolder and the click handlers all switch on that same typeId. Per-position flags in
 * the two boolean arrays survive view recycling, so a tapped counter stays highlighted and shows
 * one more than the count in the data. Tapping a row opens a detail screen chosen by typeId, and
 * tapping a counter hands D.setWantGo's result to DownUtil.downJson at most once per position.
 */
package com.gardatro.samara.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatro.samara.R;
import com.gardatro.samara.activity.HolidayContentActivity;
import com.gardatro.samara.activity.LineContentActivity;
import com.gardatro.samara.activity.RimContentActivity;
import com.gardatro.samara.activity.TrafficContentActivity;
import com.gardatro.samara.bean.HomeAllBean;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.T;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * Of the nine list fields, only the one matching typeId is ever assigned; the others stay null for
 * the adapter's life, and getItemCount turns that into a count of 0.
 */
public class HomeAllAdapter extends RecyclerView.Adapter<HomeAllAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Never reassigned after construction, so every row and every click handler of one adapter
     * takes the same switch branch.
     */
    private int typeId;

    private List<HomeAllBean.DsBean.Ds2Bean> data2;
    private List<HomeAllBean.DsBean.Ds5Bean> data5;
    private List<HomeAllBean.DsBean.Ds1Bean> data1;
    private List<HomeAllBean.DsBean.Ds6Bean> data6;
    private List<HomeAllBean.DsBean.Ds9Bean> data9;
    private List<HomeAllBean.DsBean.Ds3Bean> data3;
    private List<HomeAllBean.DsBean.Ds4Bean> data4;
    private List<HomeAllBean.DsBean.Ds7Bean> data7;
    private List<HomeAllBean.DsBean.Ds8Bean> data8;

    /**
     * Per-row "tapped" flags for the counters, indexed by adapter position; initData grows them to
     * the list's length. They live in the adapter rather than in the holder so that a recycled view
     * rebinds with the right state.
     */
    private boolean[] isCheckLove = new boolean[10];
    private boolean[] isCheckGone = new boolean[10];

    /**
     * typeId must be stored before initData runs, because initData and the getItemCount call
     * inside it both switch on it. For a typeId that matches a case, a null data argument throws
     * NullPointerException.
     */
    public HomeAllAdapter(Context context, HomeAllBean.DsBean data, int typeId) {
        this.mContext = context;
        this.typeId = typeId;
        initData(data);
    }

    /**
     * Replaces the current list and redraws every row. The tap flags are kept by position, so a
     * position that was already tapped stays highlighted even when the item there has changed.
     */
    public void setData(HomeAllBean.DsBean data) {
        initData(data);
        notifyDataSetChanged();
    }

    // typeId selects which of the data sets this adapter shows
    private void initData(HomeAllBean.DsBean data) {
        switch (typeId) {
            case D.TYPE_VIEW:
                this.data2 = data.getDs2();
                break;
            case D.TYPE_DINING:
                this.data5 = data.getDs5();
                break;
            case D.TYPE_Line:
                this.data1 = data.getDs1();
                break;
            case D.TYPE_FOOD:
                this.data6 = data.getDs6();
                break;
            case D.TYPE_ENTERTAIN:
                this.data9 = data.getDs9();
                break;
            case D.TYPE_HOTEL:
                this.data3 = data.getDs3();
                break;
            case D.TYPE_SHOP:
                this.data4 = data.getDs4();
                break;
            case D.TYPE_TRAFFIC:
                this.data7 = data.getDs7();
                break;
            case D.TYPE_HOLIDAY:
                this.data8 = data.getDs8();
                break;
        }
        // Grows the flag arrays to the new item count but never shrinks them. Starting at 10, a
        // list of 25 makes them 25 long with the new slots false; a later list of 5 leaves them at
        // 25. getItemCount already sees the list assigned above.
        isCheckLove = Arrays.copyOf(isCheckLove, Math.max(isCheckLove.length, getItemCount()));
        isCheckGone = Arrays.copyOf(isCheckGone, Math.max(isCheckGone.length, getItemCount()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type uses the same row layout, and viewType is ignored. Inflating against parent
        // with attachToRoot false gives the root the RecyclerView's LayoutParams, which the
        // ViewHolder constructor casts.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rim_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Reset on every bind because no branch below shows these two views, so a recycled holder
        // never keeps them visible.
        holder.ivStar.setVisibility(View.GONE);
        holder.tvEName.setVisibility(View.GONE);

        // In each branch, onClcikView overwrites the counter text set by the setText calls for
        // tvGone and tvLove. It adds one to the count when the position's flag is set.
        switch (typeId) {
            case D.TYPE_VIEW:
                HomeAllBean.DsBean.Ds2Bean bean2 = data2.get(position);
                setText(holder.tvCName, bean2.getCTitle());
                setText(holder.tvGone, bean2.getBeenTo() + "人去过");
                setText(holder.tvLove, bean2.getLoveTo() + "人想去");
                setText(holder.tvTheme, bean2.getType());
                // The image address is D.getImgPic(typeId) followed by the item's getImgPic value.
                setImgPic(holder.iv, D.getImgPic(typeId) + bean2.getImgPic());
                setClickItem(holder.ll, bean2.getID());
                // type 1 wires tvGone to isCheckGone, and type 2 wires tvLove to isCheckLove. The
                // flag value passed here is a snapshot taken at bind time.
                onClcikView(holder.tvGone, position, bean2.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean2.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean2.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean2.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_DINING:
                HomeAllBean.DsBean.Ds5Bean bean5 = data5.get(position);
                setText(holder.tvCName, bean5.getCTitle());
                setText(holder.tvGone, bean5.getBeenTo() + "人去过");
                setText(holder.tvLove, bean5.getLoveTo() + "人想去");
                setText(holder.tvTheme, bean5.getCuisine());
                setImgPic(holder.iv, D.getImgPic(typeId) + bean5.getImgPic());
                setClickItem(holder.ll, bean5.getID());
                onClcikView(holder.tvGone, position, bean5.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean5.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean5.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean5.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_Line:
                HomeAllBean.DsBean.Ds1Bean bean1 = data1.get(position);
                setText(holder.tvCName, bean1.getTitle());
                setText(holder.tvGone, bean1.getBeenTo() + "人去过");
                setText(holder.tvLove, bean1.getLoveTo() + "人想去");
                setText(holder.tvTheme, bean1.getTheme());
                setImgPic(holder.iv, D.getImgPic(typeId) + bean1.getImgPic());
                setClickItem(holder.ll, bean1.getID());
                onClcikView(holder.tvGone, position, bean1.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean1.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean1.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean1.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_FOOD:
                HomeAllBean.DsBean.Ds6Bean bean6 = data6.get(position);
                setText(holder.tvCName, bean6.getCTitle());
                setText(holder.tvGone, bean6.getBeenTo() + "人去过");
                setText(holder.tvLove, bean6.getLoveTo() + "人想去");
                setText(holder.tvTheme, bean6.getClassifyName());
                setImgPic(holder.iv, D.getImgPic(typeId) + bean6.getImgPic());
                // Only food rows pass the classify value as well, which selects the three-argument
                // overload that always opens HolidayContentActivity.
                setClickItem(holder.ll, bean6.getID(), bean6.getClassify());
                onClcikView(holder.tvGone, position, bean6.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean6.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean6.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean6.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_ENTERTAIN:
                HomeAllBean.DsBean.Ds9Bean bean9 = data9.get(position);
                setText(holder.tvCName, bean9.getCTitle());
                setText(holder.tvGone, bean9.getBeenTo() + "人去过");
                setText(holder.tvLove, bean9.getLoveTo() + "人想去");
                // INVISIBLE rather than GONE keeps the label's space in the row. Nothing makes it
                // visible again, which is consistent because every row of this adapter takes this
                // branch.
                holder.tvTheme.setVisibility(View.INVISIBLE);
                setImgPic(holder.iv, D.getImgPic(typeId) + bean9.getImgPic());
                setClickItem(holder.ll, bean9.getID());
                onClcikView(holder.tvGone, position, bean9.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean9.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean9.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean9.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_HOTEL:
                HomeAllBean.DsBean.Ds3Bean bean3 = data3.get(position);
                setText(holder.tvCName, bean3.getCTitle());
                setText(holder.tvGone, bean3.getBeenTo() + "人去过");
                setText(holder.tvLove, bean3.getLoveTo() + "人想去");
                setText(holder.tvTheme, bean3.getStarName());
                setImgPic(holder.iv, D.getImgPic(typeId) + bean3.getImgPic());
                setClickItem(holder.ll, bean3.getID());
                onClcikView(holder.tvGone, position, bean3.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean3.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean3.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean3.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_SHOP:
                HomeAllBean.DsBean.Ds4Bean bean4 = data4.get(position);
                setText(holder.tvCName, bean4.getCTitle());
                setText(holder.tvGone, bean4.getBeenTo() + "人去过");
                setText(holder.tvLove, bean4.getLoveTo() + "人想去");
                setText(holder.tvTheme, bean4.getTypeName());
                setImgPic(holder.iv, D.getImgPic(typeId) + bean4.getImgPic());
                setClickItem(holder.ll, bean4.getID());
                onClcikView(holder.tvGone, position, bean4.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean4.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean4.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean4.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_TRAFFIC:
                HomeAllBean.DsBean.Ds7Bean bean7 = data7.get(position);
                setText(holder.tvCName, bean7.getWayName());
                setText(holder.tvGone, bean7.getBeenTo() + "人去过");
                setText(holder.tvLove, bean7.getLoveTo() + "人想去");
                setText(holder.tvTheme, bean7.getWayName());
                holder.tvTheme.setVisibility(View.INVISIBLE);
                // Traffic rows load an int from D.getTrafficImg, which the int overload of
                // setImgPic hands to Picasso as a resource id.
                setImgPic(holder.iv, D.getTrafficImg(bean7.getWay()), RoundedCornersTransformation.CornerType.TOP);
                // Passes the whole item so that the click handler can rebuild it as a
                // RimBean.DsBean.
                setClickItem(holder.ll, bean7);
                onClcikView(holder.tvGone, position, bean7.getID(), R.drawable.zu, R.drawable.zuwb,
                        isCheckGone[position], bean7.getBeenTo(), "人去过", 1);
                onClcikView(holder.tvLove, position, bean7.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean7.getLoveTo(), "人想去", 2);
                break;
            case D.TYPE_HOLIDAY:
                // Holiday rows have no been-to counter: tvGone is hidden, and only the love
                // counter is wired, with its own suffix text.
                setVisibility(holder.tvGone, false);
                HomeAllBean.DsBean.Ds8Bean bean8 = data8.get(position);
                setText(holder.tvCName, bean8.getTitle());
                setText(holder.tvLove, bean8.getLoveTo() + "人喜欢");
                setText(holder.tvTheme, bean8.getSEDate());
                setImgPic(holder.iv, D.getImgPic(typeId) + bean8.getImgPic());
                setClickItem(holder.ll, bean8.getID());
                onClcikView(holder.tvLove, position, bean8.getID(), R.drawable.xin, R.drawable.xinwb,
                        isCheckLove[position], bean8.getLoveTo(), "人喜欢", 2);
                break;
        }

    }

    /**
     * Opens HolidayContentActivity with the id, typeId and classify extras whatever the typeId;
     * only food rows call it. id and classify are effectively final parameters captured by the
     * listener.
     */
    private void setClickItem(View view, int id, int classify) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, HolidayContentActivity.class);
                it.putExtra("id", id);
                it.putExtra("typeId", typeId);
                it.putExtra("classify", classify);
                mContext.startActivity(it);
            }
        });
    }

    /**
     * At click time, copies eight fields of the traffic item into a new RimBean.DsBean and sends
     * it as the single "beans" extra. No separate typeId or id extra is added.
     */
    private void setClickItem(View view, final HomeAllBean.DsBean.Ds7Bean ds) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, TrafficContentActivity.class);
                RimBean.DsBean beans = new RimBean.DsBean();
                beans.setID(ds.getID());
                beans.setRecommend(ds.getRecommend());
                beans.setWay(ds.getWay());
                beans.setBeenTo(ds.getBeenTo());
                beans.setLoveTo(ds.getLoveTo());
                beans.setWayName(ds.getWayName());
                beans.setWebUrl(ds.getWebUrl());
                beans.setIntroduce(ds.getIntroduce());
                it.putExtra("beans", beans);
                mContext.startActivity(it);
            }
        });

    }


    /**
     * Starts from RimContentActivity and replaces the target only for the line, traffic and
     * holiday types. For example, a hotel row opens RimContentActivity with the typeId extra and
     * its own id.
     */
    private void setClickItem(View view, final int id) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, RimContentActivity.class);

                switch (typeId) {
                    case D.TYPE_Line:
                        it = new Intent(mContext, LineContentActivity.class);
                        break;
                    case D.TYPE_TRAFFIC:
                        it = new Intent(mContext, TrafficContentActivity.class);
                        break;
                    case D.TYPE_HOLIDAY:
                        it = new Intent(mContext, HolidayContentActivity.class);
                        break;
                }
                it.putExtra("typeId", typeId);
                it.putExtra("id", id);
                mContext.startActivity(it);
            }
        });

    }


    /**
     * Only ever hides: passing true leaves the current visibility as it is rather than making the
     * view visible.
     */
    private void setVisibility(View view, boolean visibility) {
        if (!visibility) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the same placeholder while loading and on failure. It rounds the corners given by
     * coner with a 10 dp radius converted to pixels. RGB_565 stores 2 bytes per pixel instead of 4
     * and drops alpha.
     */
    private void setImgPic(ImageView iv, int imgUrl, RoundedCornersTransformation.CornerType coner) {

        Picasso.with(mContext).load(imgUrl)
                .placeholder(R.drawable.mrp1)
                .error(R.drawable.mrp1)
                .transform(new RoundedCornersTransformation(DensityUtil.dip2px(mContext, 10.0F), 0,
                        coner))
                .config(Bitmap.Config.RGB_565)
                .tag(mContext)
                .into(iv);

    }

    /**
     * The same pipeline for an address string, always rounding the top corners. Tagging with
     * mContext lets Picasso pause or cancel this context's requests together.
     */
    private void setImgPic(ImageView iv, String imgUrl) {

        Picasso.with(mContext).load(imgUrl)
                .placeholder(R.drawable.mrp1)
                .error(R.drawable.mrp1)
                .transform(new RoundedCornersTransformation(DensityUtil.dip2px(mContext, 10.0F), 0,
                        RoundedCornersTransformation.CornerType.TOP))
                .config(Bitmap.Config.RGB_565)
                .tag(mContext)
                .into(iv);

    }

    /**
     * Null content leaves the view's previous text in place, which for a recycled holder is the
     * text of the row it last showed.
     */
    private void setText(TextView tv, String content) {
        if (content != null) {
            tv.setText(content);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both when the selected list is null and when typeId matches no case.
        int count = 0;
        switch (typeId) {
            case D.TYPE_VIEW:
                if (data2 != null) {
                    count = data2.size();
                }
                break;
            case D.TYPE_DINING:
                if (data5 != null) {
                    count = data5.size();
                }
                break;
            case D.TYPE_Line:
                if (data1 != null) {
                    count = data1.size();
                }
                break;
            case D.TYPE_FOOD:
                if (data6 != null) {
                    count = data6.size();
                }
                break;
            case D.TYPE_ENTERTAIN:
                if (data9 != null) {
                    count = data9.size();
                }
                break;
            case D.TYPE_HOTEL:
                if (data3 != null) {
                    count = data3.size();
                }
                break;
            case D.TYPE_SHOP:
                if (data4 != null) {
                    count = data4.size();
                }
                break;
            case D.TYPE_TRAFFIC:
                if (data7 != null) {
                    count = data7.size();
                }
                break;
            case D.TYPE_HOLIDAY:
                if (data8 != null) {
                    count = data8.size();
                }
                break;
        }
        return count;
    }

    /**
     * Draws a counter and sets its tap handler. Unchecked shows grey text with num and the resId
     * icon; checked shows blue text with num + 1 and the checkResId icon. For example, num 12
     * shows 12 before a tap and 13 after, and keeps 13 on rebind because the flag lives in the
     * adapter's array.
     */
    private void onClcikView(TextView tv, final int position, final int id, final int resId, final int checkResId,
                             final boolean check, final int num, final String way, final int type) {

        if (!check) {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(num + way);
            Drawable nav_up = mContext.getResources().getDrawable(resId);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum
            // size is set first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        } else {
            tv.setTextColor(Color.parseColor("#0083cb"));
            tv.setText((num + 1) + way);
            Drawable nav_up = mContext.getResources().getDrawable(checkResId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        }

        // check is only the value at bind time; the handler reads the array itself. A second tap
        // at the same position therefore finds the flag set and calls T.show instead of sending
        // again.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checked look is applied on every tap, including repeat taps, so it always
                // matches a flag that has been set.
                tv.setTextColor(Color.parseColor("#0083cb"));
                tv.setText((num + 1) + way);
                Drawable nav_up = mContext.getResources().getDrawable(checkResId);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(nav_up, null, null, null);

                if (type == 1) {
                    if (!isCheckGone[position]) {
                        isCheckGone[position] = true;
                        // The been-to branch passes 0, 1 as the last two arguments and the love
                        // branch passes 1, 0. Both include this adapter's typeId and the item id.
                        DownUtil.downJson(D.setWantGo(typeId, id, 0, 1));
                    } else {
                        T.show("你已经点赞过");
                    }
                } else {
                    if (!isCheckLove[position]) {
                        isCheckLove[position] = true;
                        DownUtil.downJson(D.setWantGo(typeId, id, 1, 0));
                    } else {
                        T.show("你已经点赞过");
                    }
                }
            }
        });

    }

    /**
     * The same drawing and tap logic, except that the tapped flags are read from and stored on the
     * RimBean.DsBean item itself. They therefore follow the item rather than the adapter position.
     */
    private void onClcikView(TextView tv, final RimBean.DsBean item, final int resId, final int checkResId,
                             final boolean check, final int num, final String way, final int type) {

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
                    if (!item.getCheckGone()) {
                        // Inside this branch the flag is false, so negating it always sets it to
                        // true.
                        item.setCheckGone(!item.getCheckGone());
                        DownUtil.downJson(D.setWantGo(typeId, item.getID(), 0, 1));
                    } else {
                        T.show("你已经点赞过");

                    }
                } else {
                    if (!item.getCheckLove()) {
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
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are package-private so that the generated binding class in the same package
         * can assign and clear them directly.
         */
        @BindView(R.id.tv_cname)
        TextView tvCName;
        @BindView(R.id.tv_ename)
        TextView tvEName;
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_gone)
        TextView tvGone;
        @BindView(R.id.tv_love)
        TextView tvLove;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.iv_img)
        ImageView iv;
        @BindView(R.id.ll_item)
        LinearLayout ll;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the eight fields through HomeAllAdapter$ViewHolder_ViewBinding. It must run
            // before ll is used below.
            ButterKnife.bind(this, itemView);

            // The cast holds only while ll is the row's root view, because only the root receives
            // RecyclerView.LayoutParams from the inflate in onCreateViewHolder. Otherwise it
            // throws ClassCastException.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ll.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            // The params are changed in place without calling setLayoutParams. The change takes
            // effect because the view has not yet been measured or attached.
            lp.width = D.getWidth();

        }


    }


}
