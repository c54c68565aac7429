/*
 * Fills a detail screen from one RimContentBean.DsBean. The constructor binds the content views,
 * then init copies the bean's text fields into them. init also hides the booking link and the
 * price row when their values are empty, renders the introduction's HTML and picks a star image
 * from the recommend value. Clicks on the ll_ rows show a label through T, and a tv_reserve click
 * opens the bean's web URL. The inner TopHolder shares the outer bean, typeId and context, and on
 * a count click updates its label locally and sends a request through DownUtil.
 */
package com.gardatro.samara.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.bean.RimContentBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.T;

public class RimHolder {
	@BindView(R.id.iv_index)
	ImageView imageView;
	@BindView(R.id.ll_price)
	LinearLayout llPrice;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_html)
	TextView tvHtml;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_region)
	TextView tvRegion;
	@BindView(R.id.tv_reserve)
	TextView tvReserve;
	@BindView(R.id.tv_etitle)
	TextView tvTheme;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_traffic)
	TextView tvTraffic;
	@BindView(R.id.tv_type)
	TextView tvType;
	@BindView(R.id.view_price)
	View viewPrice;
	private Context mContext;
	private RimContentBean.DsBean bean;
	private int typeId;

	public RimHolder(Context context, RimContentBean.DsBean bean, View contentView,
	                 int typeId) {
		// Binding must come first, because init reads the bound fields and would otherwise find
		// them null.
		ButterKnife.bind(this, contentView);
		mContext = context;
		this.bean = bean;
		this.typeId = typeId;
		init();
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		setText(tvTitle, bean.getCTitle());
		setText(tvTheme, bean.getETitle());
		setText(tvRegion, bean.getAreaName());
		setText(tvType, bean.getType());
		setText(tvTime, bean.getSEDate());
		setText(tvTraffic, bean.getTraffic());
		setText(tvAddress, bean.getAddress());
		if (TextUtils.isEmpty(bean.getWebUrl())) {
			tvReserve.setVisibility(View.GONE);
		}
		// The price row and view_price are hidden together, so no empty row or separator is left
		// behind. A price of " " is not empty and is still shown.
		if (bean.getPrice() == null || bean.getPrice().equals("")) {
			llPrice.setVisibility(View.GONE);
			viewPrice.setVisibility(View.GONE);
		} else {
			setText(tvPrice, bean.getPrice());
		}
		// Only the HTML before the first "<img" is rendered, e.g. "a<b>x</b><img src=y>z" shows
		// "a" and bold "x". With no "<img", the whole text is used; with no introduce, none.
		if (bean.getIntroduce() != null) {
			tvHtml.setText(Html.fromHtml(bean.getIntroduce().split("<img")[0]));
		}
		imageView.setImageResource(D.getStar(bean.getRecommend()));
	}

	/**
	 * 为控件设置文字
	 */
	private void setText(TextView tv, String content) {
		// A null content leaves whatever text the layout already had, instead of clearing the
		// view.
		if (tv != null && content != null)
			tv.setText(content);
	}

	/**
	 * 查看相关内容的点击事件
	 */
	@OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
	void onLookRim(View view) {
		switch (view.getId()) {
			case R.id.ll_1:
				T.show("热门景点");
				break;
			case R.id.ll_2:
				T.show("推荐美食");
				break;
			case R.id.ll_3:
				T.show("餐厅美食");
				break;
			case R.id.ll_4:
				T.show("休闲购物");
				break;
			default:
				break;
		}
	}

	/**
	 * 预定点击事件
	 */
	@OnClick({R.id.btn_more, R.id.tv_reserve})
	void onClcik(View view) {
		// Only tv_reserve creates an Intent. A btn_more click leaves it null, so nothing is
		// started.
		Intent it = null;
		switch (view.getId()) {
			case R.id.tv_reserve:
				it = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getWebUrl()));
				break;
			default:
				break;
		}
		if (it != null) {
			mContext.startActivity(it);
		}
	}

	/**
	 * TopHolder is non-static so it can read the outer bean, typeId and mContext. It must be
	 * created through a RimHolder instance whose bean is already set.
	 */
	public class TopHolder {
		@BindView(R.id.iv_map)
		ImageView ivMap;
		@BindView(R.id.iv_share)
		ImageView ivShare;
		@BindView(R.id.tv_zuw)
		TextView tvGone;
		@BindView(R.id.tv_xinw)
		TextView tvLove;
		@BindView(R.id.tv_pic)
		TextView tvPic;
		private Drawable nav_up;

		public TopHolder(View headView) {
			ButterKnife.bind(this, headView);
			// Each label is built by appending the bean's count to the suffix text, e.g. a count
			// of 12 gives "12人去过".
			setText(tvGone, bean.getBeenTo() + "人去过");
			setText(tvLove, bean.getLoveTo() + "人想去");
			setText(tvPic, bean.getImgNum() + "张照片");
		}

		@OnClick({R.id.iv_share, R.id.iv_map, R.id.tv_xinw, R.id.tv_zuw})
		void OnClcik(View view) {
			switch (view.getId()) {
				case R.id.iv_share:
					T.show("分享");

					break;
				case R.id.iv_map:
					T.show("地图");
					break;
				case R.id.tv_xinw:
					// Turning off clicking stops a second tap from raising the count again or
					// sending another request.
					tvLove.setClickable(false);
					tvLove.setTextColor(Color.parseColor("#0083cb"));
					tvLove.setText((bean.getLoveTo() + 1) + "人想去");
					nav_up = mContext.getResources().getDrawable(R.drawable.xinwb);
					// setCompoundDrawables draws nothing for a drawable without bounds, so the
					// bounds are set to its minimum size first.
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvLove.setCompoundDrawables(nav_up, null, null, null);
					// The arguments 1, 0 here and 0, 1 in the been-there branch are the only
					// difference between the two requests.
					DownUtil.downJson(D.setWantGo(typeId, bean.getID(), 1, 0));
					break;
				case R.id.tv_zuw:
					tvGone.setClickable(false);
					tvGone.setTextColor(Color.parseColor("#0083cb"));
					tvGone.setText((bean.getBeenTo() + 1) + "人去过");
					nav_up = mContext.getResources().getDrawable(R.drawable.zuwb);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvGone.setCompoundDrawables(nav_up, null, null, null);
					DownUtil.downJson(D.setWantGo(typeId, bean.getID(), 0, 1));
					break;
				default:
					break;
			}
		}
	}
}
