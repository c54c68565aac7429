/*
 * Holds view holders for a detail header and body. HeadHolder keeps its own copies of the type id,
 * item id and the want-to-go and been-there counts. On a click on either count it shows that count
 * plus one, swaps in another icon, sends a request through DownUtil and disables the view. Share
 * and map clicks only show a label through T. ContentHolder only binds its view.
 */
package com.gardatro.samara.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.T;

public class ViewHolder {
	/**
	 * 主要内容部分的holder
	 */
	class ContentHolder {
		public ContentHolder(View contentView) {
			ButterKnife.bind(this, contentView);
		}
	}

	/**
	 * 头部去过、想去和分享的holder
	 */
	public static class HeadHolder {
		private Drawable nav_up;
		@BindView(R.id.tv_zuw)
		TextView tvGone;
		@BindView(R.id.tv_xinw)
		TextView tvLove;
		@BindView(R.id.iv_share)
		ImageView ivShare;
		@BindView(R.id.iv_map)
		ImageView ivMap;
		private int typeId;
		private Context mContext;
		private int id, love, gone;

		public HeadHolder(View headView, int typeId, int id, int love, int gone, Context context) {
			ButterKnife.bind(this, headView);
			this.typeId = typeId;
			this.id = id;
			this.love = love;
			this.gone = gone;
			this.mContext = context;
		}

		/**
		 * 分享、地图、去过和想去的点击事件
		 */
		@OnClick({R.id.iv_share, R.id.iv_map, R.id.tv_xinw, R.id.tv_zuw})
		void onClcik(View view) {
			switch (view.getId()) {
				case R.id.iv_share:
					T.show("分享");

					break;
				case R.id.iv_map:
					T.show("地图");
					break;
				case R.id.tv_xinw:
					// With love = 7 the label reads "8人想去". The stored count is not changed.
					tvLove.setText((love+1) + "人想去");
					nav_up = mContext.getResources().getDrawable(R.drawable.xinwb);
					// setCompoundDrawables needs bounds to draw, so they are set to the drawable's
					// minimum size.
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvLove.setCompoundDrawables(nav_up, null, null, null);
					DownUtil.downJson(D.setWantGo(typeId, id, 1, 0));
					tvLove.setClickable(false);
					break;
				case R.id.tv_zuw:
					tvGone.setText((gone+1) + "人去过");
					nav_up = mContext.getResources().getDrawable(R.drawable.zuwb);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvGone.setCompoundDrawables(nav_up, null, null, null);
					DownUtil.downJson(D.setWantGo(typeId, id, 0, 1));
					// Disabling the view means a second tap cannot add one again or repeat the
					// request.
					tvGone.setClickable(false);
					break;
				default:
					break;
			}
		}

	}
}
