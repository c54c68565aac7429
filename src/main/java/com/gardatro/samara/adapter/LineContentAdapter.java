/*
 * Binds one LineData row into its views by sizing the picture from the screen width, loading it
 * with Picasso, and filling in the title, the description and a short type label. Type 1 rows also
 * get a day label, and a plan heading when getPosition() returns 0.
 */
package com.gardatro.samara.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.samara.R;
import com.gardatro.samara.base.AbsBaseAdapter;
import com.gardatro.samara.bean.LineData;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.UtilScreen;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class LineContentAdapter extends AbsBaseAdapter<LineData> {

    private Object lock = new Object();
    private Context mContext;


    public LineContentAdapter(Context context, int... resLayoutId) {
        super(context, resLayoutId);
        this.mContext = context;
    }

    private String typeText = "";

    @Override
    public void bindData(ViewHolder viewHolder, LineData data) {

        ImageView iv = (ImageView) viewHolder.getView(R.id.iv_sline_place);
        TextView tvAddress = (TextView) viewHolder.getView(R.id.tv_sline_address);
        tvAddress.setText("自然风景");
        TextView tvPlace = (TextView) viewHolder.getView(R.id.tv_sline_place);
        TextView tvContent = (TextView) viewHolder.getView(R.id.tv_sline_content);

        UtilScreen.getViewSzie(tvAddress);

        // The label is passed to UtilScreen.getViewSzie before its measured height is read. Width
        // is the screen width minus 30dp minus that height, and the height keeps a 986:634 shape.
        // For example, 1080 − 90 − 60 = 930 wide gives 930*634/986 = 597 high.
        int width = UtilScreen.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30) - tvAddress.getMeasuredHeight();
        int height = width * 634 / 986;

        iv.getLayoutParams().width = width;
        iv.getLayoutParams().height = height;

        // NO_CACHE makes Picasso neither read nor store this bitmap in its memory cache. mrp1
        // shows while the image loads and also on error.
        Picasso.with(mContext).load("https://img.example/Upload/line/jingdian/" + data.getBean().getImgPic()).placeholder(R.drawable.mrp1)
                .error(R.drawable.mrp1)
                .memoryPolicy(MemoryPolicy.NO_CACHE).into(iv);

        // Types longer than four characters are cut to four plus "..", so "ABCDEF" becomes
        // "ABCD..". A null type leaves typeText as the last row set it.
        if (data.getBean().getType() != null) {
            if (data.getBean().getType().length() > 4) {
                typeText = data.getBean().getType().substring(0, 4) + "..";
            } else {
                typeText = data.getBean().getType();
            }
        }


        // Types 0 and 1 fill the same three text fields. For any other type the address keeps the
        // fixed text set above.
        if (data.getType() == 0) {
            tvAddress.setText(typeText);
            tvPlace.setText(data.getBean().getTitle());
            tvContent.setText(data.getBean().getDescribe());
        }

        if (data.getType() == 1) {

            TextView tvPlan = (TextView) viewHolder.getView(R.id.tv_sline_plan);
            // Only position 0 gets the heading. Other rows blank it, so a reused view does not
            // keep it.
            if (getPosition() == 0) {
                tvPlan.setText("-行程安排-");
            } else {
                tvPlan.setText("");
            }

            TextView tvDay = (TextView) viewHolder.getView(R.id.tv_sline_day);
            tvDay.setText("第" + data.getBean().getLDay() + "天");

            tvContent.setText(data.getBean().getDescribe());

            tvAddress.setText(typeText);

            tvPlace.setText(data.getBean().getTitle());
        }
    }
}
