/*
 * Shows a row of tab titles over a ViewPager of RimFragment pages, one page per tab that the
 * server returns for typeId. loadTabData requests the tab list and stores the response under the
 * request URL. When the request fails, it rebuilds the tabs from that stored copy if there is one.
 * initPager then makes a page for each tab, passing typeId, the tab's ID and sort, and
 * initMagicIndicator draws the titles and binds them to the pager. getData lets the host read the
 * list shown on the current page.
 */
package com.gardatro.samara.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseFragment;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.bean.TabBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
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

@SuppressLint("ValidFragment")
public class RimDCFragment extends BaseFragment {

    /**
     * Tabs from the last load. The pager, its titles and the title row all read this list.
     */
    private List<TabBean.DsBean> tabData = new ArrayList<>();
    /**
     * One RimFragment per tab, in tab order. getData casts the current one.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * fragmentPosition is the last tab tapped in the title row and is selected again after each
     * rebuild.
     */
    private int typeId, sort, fragmentPosition;
    private FragmentStatePagerAdapter adapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager vp;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    /**
     * typeId and sort are kept in the arguments too, so that a page the system makes anew through
     * the no-argument constructor has them.
     */
    public RimDCFragment(int typeId, int sort) {
        this.typeId = typeId;
        this.sort = sort;
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        args.putInt("sort", sort);
        setArguments(args);
    }

    public RimDCFragment() {
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_xianlu, null);
        ButterKnife.bind(this, view);
        typeId = getArguments().getInt("typeId");
        sort = getArguments().getInt("sort");
        rlHead.setVisibility(View.GONE);
        // The pager and titles are built only once the tab request answers.
        loadTabData();
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    /**
     * Null until initPager has run. The current page is assumed to be a RimFragment.
     */
    public List<RimBean.DsBean> getData() {
        // getCurrentItem picks the page, so the list returned is that of the tab on screen.
        return mFragments.isEmpty() ? null : ((RimFragment) mFragments.get(vp.getCurrentItem())).getData();
    }

    private void loadTabData() {
        // The tab URL also serves as the key under which the response is stored.
        UtilOkHttp.get(D.getTab(typeId), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // With no stored copy the pager is not built, so the screen stays without tabs.
                if (!isEmpty(D.getTab(typeId))) {
                    tabData = XJson.getJsonResult(getString(D.getTab(typeId)), TabBean.DsBean[].class);
                    initPager();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Stored before parsing, so a later failed request can fall back to this response.
                putString(D.getTab(typeId), response);
                tabData = XJson.getJsonResult(response, TabBean.DsBean[].class);
                initPager();
            }
        });
    }

    private void initPager() {
        // A view made anew loads the tabs again, so the pages of the last load go first.
        mFragments.clear();
        for (int i = 0; i < tabData.size(); i++)
            mFragments.add(new RimFragment(typeId, (tabData.get(i)).getID(), sort));
        // Pages come from the child fragment manager because they live inside this fragment.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
                // The pager title is always the theme. The title row below uses type instead for
                // types other than D.TYPE_Line.
                return tabData.get(position).getTheme();
            }
        };
        vp.setAdapter(adapter);
        // An offscreen limit equal to the tab count keeps every page alive, so moving between tabs
        // does not rebuild a page.
        if (tabData != null) vp.setOffscreenPageLimit(tabData.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With 0.35 as the pivot, the selected title scrolls to about a third of the row's width
        // from the left.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabData == null ? 0 : tabData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Line tabs are labelled by theme and all other types by type.
                if (typeId == D.TYPE_Line)
                    simplePagerTitleView.setText(tabData.get(index).getTheme());
                else simplePagerTitleView.setText(tabData.get(index).getType());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // Selected text is white, drawn over the indicator's fill set below.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so that a later rebuild returns to this tab. Passing false
                        // jumps straight to the page without animating through the ones in
                        // between.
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
        // Binding makes swipes move the highlight in the title row too.
        ViewPagerHelper.bind(magicIndicator, vp);
        // Both calls select the remembered tab, 0 on the first build, because a new navigator and
        // adapter start at the first tab.
        magicIndicator.onPageSelected(fragmentPosition);
        vp.setCurrentItem(fragmentPosition);
    }
}
