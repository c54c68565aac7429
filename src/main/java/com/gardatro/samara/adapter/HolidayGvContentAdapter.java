/*
 * Feeds a grid of up to eight related entries, leaving out the entry whose ID matches the one
 * passed in. The constructor trims the list once, and getView binds a half-screen-wide image plus
 * text, switching the text fields for the food type.
 */
package com.gardatro.samara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardatro.samara.R;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilScreen;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HolidayGvContentAdapter extends BaseAdapter {

	private Context mContext;
	private List<RimBean.DsBean> data;
	private int typeId;

	public HolidayGvContentAdapter(Context context,List<RimBean.DsBean> data,int id,int typeId) {
		this.mContext = context;
		this.typeId=typeId;
		// On null or empty input this.data stays null, which getCount treats as zero items.
		if(data==null||data.size()==0){
			return ;
		}
		for(int i=0;i<data.size();i++){
			if(data.get(i).getID()==id){
				// Removes only the first match, directly from the caller's list.
				data.remove(i);
				break;
			}
		}
		if(data.size()<=8){
			this.data = data;
		}else {
			// subList is a view onto the caller's list, so the grid shows its first eight
			// remaining entries.
			this.data = data.subList(0,8);
		}

	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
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
		// Reuses recycled rows through the tag so findViewById runs once per row view.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_holiday_content, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final RimBean.DsBean bean = data.get(position);
		ViewGroup.LayoutParams lp = vh.iv.getLayoutParams();
		lp.width = UtilScreen.getScreenWidth(mContext)/2;
		// Keeps a 1152:648 aspect ratio: on a 1080 px screen the width is 540 and the height is
		// 540*648/1152 = 303 after integer division.
		lp.height = UtilScreen.getScreenWidth(mContext)/2*648/1152;
		Picasso.with(mContext).load(D.getImgPic(typeId)+ bean.getImgPic()).placeholder(R.drawable.mrp1).error(R.drawable.mrp1).into(vh.iv);
		vh.tvTitle.setText(bean.getTitle());
		vh.tvTheme.setText(bean.getSEDate());
		vh.tvLove.setText(bean.getLoveTo()+"人喜欢");
		// Food entries show their Chinese title and classification instead of the generic title
		// and date.
		if(typeId==D.TYPE_FOOD){
			vh.tvTitle.setText(bean.getCTitle());
			vh.tvTheme.setText(bean.getClassifyName());
		}

		return convertView;
	}

	private static class ViewHolder {
		ImageView iv;
		TextView tvTitle;
		TextView tvTheme;
		TextView tvLove;
		RelativeLayout rl;

		public ViewHolder(View view){
			this.rl=view.findViewById(R.id.rl_hotel);
			this.iv=view.findViewById(R.id.iv_hotel_img);
			this.tvTitle=view.findViewById(R.id.tv_hotel_title);
			this.tvTheme=view.findViewById(R.id.tv_hotel_theme);
			this.tvLove=view.findViewById(R.id.tv_hotel_love);
		}
	}

}
