package com.gardatro.samara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardatro.samara.R;
import com.gardatro.samara.bean.AppBean;
import com.gardatro.samara.url.D;

import java.util.List;

/**
 * Grid of recommended apps: each cell shows the app's icon and its name.
 */
public class MoreMgvAdapter extends BaseAdapter {

    private List<AppBean.DsBean> data;
    private Context mContext;

    public MoreMgvAdapter(List<AppBean.DsBean> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_more_mgv, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        AppBean.DsBean bean = data.get(position);
        Glide.with(mContext).load(D.getAppImg(bean.getAppImage())).into(vh.iv);
        vh.tv.setText(bean.getAppName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv;
        TextView tv;

        public ViewHolder(View view) {
            this.iv = (ImageView) view.findViewById(R.id.iv_more_mgv);
            this.tv = (TextView) view.findViewById(R.id.tv_more_mgv);
        }
    }
}
