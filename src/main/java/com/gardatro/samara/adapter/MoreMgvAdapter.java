/*
 * Fills a grid cell from an AppBean.DsBean using one item layout; AbsBaseAdapter inflates and
 * caches the cell's views, and bindData passes the bean's image value through D.getAppImg before
 * Glide loads it into the icon.
 */
package com.gardatro.samara.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardatro.samara.R;
import com.gardatro.samara.base.AbsBaseAdapter;
import com.gardatro.samara.bean.AppBean;
import com.gardatro.samara.url.D;

import java.util.List;

/**
 * Grid of recommended apps: each cell shows the app's icon and its name.
 */
public class MoreMgvAdapter extends AbsBaseAdapter<AppBean.DsBean> {

    private Context mContext;

    /**
     * The one layout id gives a single view type. The list is stored as given and must not be
     * null, because getCount calls size() on it.
     */
    public MoreMgvAdapter(List<AppBean.DsBean> data, Context context) {
        super(context, R.layout.item_more_mgv);
        this.mContext = context;
        setDatas(data);
    }

    @Override
    public void bindData(ViewHolder viewHolder, AppBean.DsBean bean) {
        // Glide ties the load to mContext's lifecycle, and loading into a recycled ImageView
        // replaces that view's earlier request.
        Glide.with(mContext).load(D.getAppImg(bean.getAppImage())).into((ImageView) viewHolder.getView(R.id.iv_more_mgv));
        ((TextView) viewHolder.getView(R.id.tv_more_mgv)).setText(bean.getAppName());
    }
}
