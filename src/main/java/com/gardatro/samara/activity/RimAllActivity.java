/*
 * Shows one page of items for each category tab of a given typeId, with a tab strip, a filter
 * popup and a sort popup. loadTabData fetches the tab list, caches each changed response under its
 * URL, and falls back to that cache when the request fails. initPager then builds one RimFragment
 * per tab with the current sort and binds the pager and the indicator. Choosing a sort clears and
 * rebuilds all fragments but keeps the tab that was in view. The map button passes the visible
 * page's items to ReGeocoderActivity.
 */
package com.gardatro.samara.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.bean.TabBean;
import com.gardatro.samara.fragment.RimFragment;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.T;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.UtilScreen;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.RimPop;
import com.gardatro.samara.view.SortPop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

public class RimAllActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager vp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_head)
    TextView tvHead;
    /**
     * fragmentPosition is the tab shown after each pager build and comes from the intent at first.
     * sort starts at 0 and is passed to every new RimFragment. typeId defaults to 1.
     */
    private int fragmentPosition,sort,typeId;
    private FragmentStatePagerAdapter adapter;
    private List<TabBean.DsBean> tabData = new ArrayList<>();
    /**
     * Filled by initPager, which only appends, so the list has to be cleared before any rebuild.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private RimPop rimPop;
    private SortPop sortPop;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianlu);
        typeId = getIntent().getIntExtra("typeId",1);
        fragmentPosition = getIntent().getIntExtra("fragmentPosition",0);
        init();
        loadTabData();

    }

    @OnClick(R.id.imageView2)
    void onMap(){
        // This assumes every page is a RimFragment and that getData() returns an ArrayList, which
        // the intent needs as a Serializable extra. Only the visible page's items go to the map;
        // before the tabs are there, there are none.
        ArrayList<RimBean.DsBean> beans = mFragments.isEmpty() ? null : (ArrayList<RimBean.DsBean>) ((RimFragment)mFragments.get(vp.getCurrentItem())).getData();
        // An empty page counts the same as having no tabs: a toast is shown instead of opening the
        // map.
        if (beans != null && beans.size() > 0){
            Intent it = new Intent(this, ReGeocoderActivity.class);
            it.putExtra("beans", beans);
            it.putExtra("typeId", typeId);
            startActivity(it);
        }else {
            T.show("尚不可浏览");
        }

    }

    private void init() {
        tvHead.setText(D.getHeadStr(typeId));
        rimPop = new RimPop(this, typeId);
        sortPop = new SortPop(this);
        sortPop.setOnClickPosition(new RimPop.ClickHeadPosition() {
            @Override
            public void onClickPosition(int position) {
                // The pager is rebuilt even when the chosen position equals the current sort.
                if (sort != position) {
                    sort = position;
                }
                sortPop.dismiss();
                // The rebuilt pager opens on the tab being viewed.
                fragmentPosition = vp.getCurrentItem();
                // Without the clear, initPager would append a second set of fragments after the
                // old ones, and the count would double.
                mFragments.clear();
                initPager();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly, so the user lands
        // there whichever screen opened this one.
        startActivity(new Intent(mContext,MainActivity.class));
        finish();
    }

    @OnClick({R.id.ll_daohang, R.id.iv_daohang_sort})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_daohang:
                rimPop.anchorView(findViewById(R.id.ll_daohang)).offset(0, 0).gravity(Gravity.BOTTOM).showAnim(new BounceTopEnter()).dismissAnim(new SlideTopExit()).dimEnabled(false).show();
                break;
            case R.id.iv_daohang_sort:
                sortPop.showAnim(null).dismissAnim(null).dimEnabled(true).anchorView(findViewById(R.id.iv_daohang_sort)).
                        offset(0, 0).dimEnabled(false).gravity(Gravity.BOTTOM).show();
                break;
            default:
                break;
        }
    }


    private void loadTabData() {
        UtilOkHttp.get(D.getTab(typeId), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request, the copy cached by an earlier success is used. With an
                // empty cache no pager is built and the screen stays without tabs.
                if (!App.getString(D.getTab(typeId)).equals("")){
                    tabData = XJson.getJsonResult(App.getString(D.getTab(typeId)), TabBean.DsBean[].class);
                    initPager();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The cache is keyed by the request URL and is written only when the body differs
                // from what is stored.
                if (!App.getString(D.getTab(typeId)).equals(response)){
                    App.putString(D.getTab(typeId),response);
                }
                tabData = XJson.getJsonResult(response, TabBean.DsBean[].class);
                initPager();
            }
        });
    }

    private void initPager() {
        for (int i = 0; i < tabData.size(); i++) {
            // Each tab's ID selects that page's items. sort is read at build time, so a later
            // change reaches only fragments made by a rebuild.
            mFragments.add(new RimFragment(typeId, tabData.get(i).getID(), sort));
        }
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // getPageTitle always uses the theme, while the title views below use the type for
                // every typeId other than D.TYPE_Line.
                return tabData.get(position).getTheme();
            }
        };
        vp.setAdapter(adapter);
        if (tabData != null) {
            // An off-screen limit equal to the tab count keeps every page alive, so switching tabs
            // does not recreate them.
            vp.setOffscreenPageLimit(tabData.size());
        }
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The selected title is scrolled to about 35% of the strip's width from its left edge.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabData == null ? 0 : tabData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                if (typeId == D.TYPE_Line){
                    simplePagerTitleView.setText(tabData.get(index).getTheme());
                }else {
                    simplePagerTitleView.setText(tabData.get(index).getType());
                }
                // Unselected titles are dark grey. The selected one is white, drawn over the blue
                // fill of the WrapPagerIndicator.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A rebuild after a sort change reads the tab in view instead.
                        fragmentPosition = index;
                        vp.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#FF0082CA"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
        // Both the indicator and the pager move to fragmentPosition. On the first build this opens
        // the tab from the intent; after a sort change it reopens the tab that was in view.
        magicIndicator.onPageSelected(fragmentPosition);
        vp.setCurrentItem(fragmentPosition);


        // getViewSzie runs before the measured width is read. For example, three tabs measuring
        // 600 px on a 1080 px wide screen pass both checks and switch to adjust mode, which
        // spreads the titles over the full width. With six or more tabs the strip keeps scrolling.
        UtilScreen.getViewSzie(commonNavigator);
        if (commonNavigator.getMeasuredWidth() < UtilScreen.getScreenWidth(this) && tabData.size() < 6) {
            commonNavigator.setAdjustMode(true);
            magicIndicator.getNavigator().notifyDataSetChanged();
        }
    }
}
