/*
 * Shows a two-tab pager of RimDCFragment lists, the first built with D.TYPE_DINING and the second
 * with D.TYPE_FOOD, under a MagicIndicator tab strip. onCreate sets the layout, init wires the
 * header and the two popups, then loadTabData fills the tab titles and calls initPager, which
 * builds the fragments, the adapter and the indicator together. The sort field is shared state:
 * each fragment receives it when created, so picking a sort in SortPop rebuilds the whole pager.
 * The map button reads the data already loaded by the first fragment and hands it to
 * ReGeocoderActivity.
 */
package com.gardatro.samara.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.gardatro.samara.fragment.RimDCFragment;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.T;
import com.gardatro.samara.view.RimPop;
import com.gardatro.samara.view.SortPop;
import com.gardatro.samara.widget.MViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RimDCActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.view_pager)
    MViewPager vp;
    private List<String> tabData = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;
    private RimPop rimPop;
    private SortPop sortPop;
    /**
     * Sort option index chosen in SortPop. It starts at 0 and is passed to every RimDCFragment
     * that initPager creates.
     */
    private int sort;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianlu);
        init();
        loadTabData();
    }


    @OnClick(R.id.iv_daohang_location)
    void onMap() {
        // Always reads the first tab's fragment, so the map gets the dining list whichever tab is
        // visible. The cast to ArrayList lets the list go through putExtra.
        ArrayList<RimBean.DsBean> beans = (ArrayList<RimBean.DsBean>) ((RimDCFragment) mFragments.get(0)).getData();
        // With a null or empty list the map screen is not opened, and a short toast message is
        // shown instead.
        if (beans != null && beans.size() > 0) {
            Intent it = new Intent(this, ReGeocoderActivity.class);
            it.putExtra("beans", beans);
            it.putExtra("typeId", D.TYPE_DINING);
            startActivity(it);
        } else
            T.show("尚不可浏览");
    }

    private void init() {
        // The header text comes from D.getHeadStr for D.TYPE_FOOD, while the location popup below
        // is built for D.TYPE_DINING.
        tvHead.setText(D.getHeadStr(D.TYPE_FOOD));
        vp.setScanScroll(false);
        rimPop = new RimPop(this, D.TYPE_DINING);
        sortPop = new SortPop(this);
        sortPop.setOnClickPosition(new RimPop.ClickHeadPosition() {
            @Override
            public void onClickPosition(int position) {
                // Stores the picked index. The pager is rebuilt even when the same index is picked
                // again.
                if (sort != position)
                    sort = position;
                sortPop.dismiss();
                // Clearing first matters because initPager appends two fragments. Without it the
                // list would grow to four, then six, after each sort pick.
                mFragments.clear();
                initPager();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; MainActivity is then started
        // explicitly, so back always leads there.
        super.onBackPressed();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @OnClick(value = {R.id.ll_daohang, R.id.iv_daohang_sort})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_daohang:
                rimPop.anchorView(findViewById(R.id.ll_daohang))
                        .offset(0, 0).gravity(Gravity.BOTTOM)
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideTopExit())
                        .dimEnabled(false)
                        .show();
                break;
            case R.id.iv_daohang_sort:
                // dimEnabled is set twice in this chain; the later false call is the one that
                // holds.
                sortPop.showAnim(null)
                        .dismissAnim(null)
                        .dimEnabled(true)
                        .anchorView(findViewById(R.id.iv_daohang_sort))
                        .offset(0, 0)
                        .dimEnabled(false)
                        .gravity(Gravity.BOTTOM)
                        .show();
                break;
        }
    }

    /**
     * 标题名称
     */
    private void loadTabData() {
        // Tab order must match the fragment order in initPager, since position i of tabData titles
        // position i of mFragments.
        tabData.add("餐厅");
        tabData.add("美食");
        initPager();
    }

    /**
     * 初始化FragmentPager
     */
    private void initPager() {
        mFragments.add(new RimDCFragment(D.TYPE_DINING, sort));
        mFragments.add(new RimDCFragment(D.TYPE_FOOD, sort));
        // A new adapter on each rebuild makes the pager request its pages again from the current
        // mFragments list.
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
                return tabData.get(position);
            }
        };
        vp.setAdapter(adapter);
        if (tabData != null) {
            // Keeps every tab alive off screen. With two tabs the limit is 2, so neither fragment
            // is destroyed when swiping.
            vp.setOffscreenPageLimit(tabData.size());
        }
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabData == null ? 0 : tabData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabData.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF0082CA"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the tapped page with no scroll
                        // animation.
                        vp.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FF0082CA"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow page swipes, so the title colours and the underline
        // track the current page.
        ViewPagerHelper.bind(magicIndicator, vp);
    }
}
