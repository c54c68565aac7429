/*
 * Builds the home screen: an auto-advancing banner pager with a page indicator, nine horizontal
 * lists of featured entries, a search bar that slides away as the page scrolls, and eight shortcut
 * tiles. onCreateView creates nine HomeAllAdapter instances over one shared, initially empty
 * DsBean, and then loadHeadData fires two asynchronous requests. One request replaces that bean
 * and hides the lists that have nothing to show. The other fills mViews and homeBeans and builds
 * the pager through initPage. A single Handler Runnable moves the pager one page every three
 * seconds, and onResume, onPause, the page-change listener and the banner callback start and stop
 * it.
 */
package com.gardatro.samara.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.activity.RimAllActivity;
import com.gardatro.samara.activity.RimTHActivity;
import com.gardatro.samara.activity.SearchActivity;
import com.gardatro.samara.adapter.HomeAllAdapter;
import com.gardatro.samara.bean.HomeAllBean;
import com.gardatro.samara.bean.HomeVpBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.UtilScreen;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.ObservableScrollView;
import com.gardatro.samara.widget.HorizontalRecyclerView;
import com.gardatro.samara.widget.NavImaLayout;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends Fragment {
    @BindView(R.id.nil_home)
    NavImaLayout nil;
    @BindView(R.id.vp_home)
    ViewPager vp;
    @BindView(R.id.recyclerview_xianlu)
    HorizontalRecyclerView recyclerView1;
    @BindView(R.id.recyclerview_jiandian)
    HorizontalRecyclerView recyclerView2;
    @BindView(R.id.recyclerview_yule)
    HorizontalRecyclerView recyclerView3;
    @BindView(R.id.recyclerview_hotel)
    HorizontalRecyclerView recyclerView4;
    @BindView(R.id.recyclerview_food)
    HorizontalRecyclerView recyclerView5;
    @BindView(R.id.recyclerview_restaurant)
    HorizontalRecyclerView recyclerView6;
    @BindView(R.id.recyclerview_shop)
    HorizontalRecyclerView recyclerView7;
    @BindView(R.id.recyclerview_traffic)
    HorizontalRecyclerView recyclerView8;
    @BindView(R.id.recyclerview_holiday)
    HorizontalRecyclerView recyclerView9;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.scroll_home)
    ObservableScrollView scrollView;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * One adapter per horizontal list. Each is created with a D type constant and, once the first
     * request returns, receives the same parsed data object through setData.
     */
    private HomeAllAdapter adapter1;
    private HomeAllAdapter adapter2;
    private HomeAllAdapter adapter3;
    private HomeAllAdapter adapter4;
    private HomeAllAdapter adapter5;
    private HomeAllAdapter adapter6;
    private HomeAllAdapter adapter7;
    private HomeAllAdapter adapter8;
    private HomeAllAdapter adapter9;
    private PagerAdapter mAdapter;
    private Context mContext;
    private ValueAnimator hiddenAnim;
    private ValueAnimator apperaAnim;
    /**
     * Empty placeholder shared by all nine adapters until the first request replaces it.
     * initRecycylers also reads it, including after a failed request, when it is still this
     * placeholder.
     */
    private HomeAllBean.DsBean data = new HomeAllBean.DsBean();
    /**
     * Minimum change in scroll offset, in pixels, before the search bar hides or reappears, so
     * small jitters do not toggle it.
     */
    private static final int SCROLLLIMIT = 10;
    /**
     * True from the start of the hide animation until the end of the show animation, so it stays
     * true while the bar slides back in.
     */
    private boolean isHidding;
    /**
     * Page count reported by the banner adapter. Integer.MAX_VALUE lets the pager keep advancing
     * without running out of pages, while the failure path sets it to 1 for the single fallback
     * image.
     */
    private int max = Integer.MAX_VALUE;
    private Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward and reschedules itself after 3000 ms. With getCount at
            // Integer.MAX_VALUE the index keeps climbing, and instantiateItem wraps it onto
            // mViews.
            vp.setCurrentItem(vp.getCurrentItem() + 1);
            handler.postDelayed(this, 3000);
        }
    };
    /**
     * Banner image views: one per entry in homeBeans on success, or a single fallback view on
     * failure. Index i here matches index i in homeBeans.
     */
    private List<ImageView> mViews = new ArrayList<>();
    private List<HomeVpBean> homeBeans = new ArrayList<>();
    private int duration = 500;

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        mContext = getContext();
        // initRecycyler has to run before loadHeadData because the request callbacks call setData
        // on these adapters.
        initRecycyler();
        loadHeadData();
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        recyclerView4.setAdapter(adapter4);
        recyclerView5.setAdapter(adapter5);
        recyclerView6.setAdapter(adapter6);
        recyclerView7.setAdapter(adapter7);
        recyclerView8.setAdapter(adapter8);
        recyclerView9.setAdapter(adapter9);
        initListener();

        // Sizes the banner to the screen width at a 1242:690 ratio; on a screen 1080 px wide the
        // height is 1080 * 690 / 1242 = 600 px.
        int screenWidth = UtilScreen.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = vp.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth * 690 / 1242;
        return view;
    }

    private void initRecycyler() {
        adapter1 = new HomeAllAdapter(getContext(), data, D.TYPE_Line);
        adapter2 = new HomeAllAdapter(getContext(), data, D.TYPE_VIEW);
        adapter3 = new HomeAllAdapter(getContext(), data, D.TYPE_ENTERTAIN);
        adapter4 = new HomeAllAdapter(getContext(), data, D.TYPE_HOTEL);
        adapter5 = new HomeAllAdapter(getContext(), data, D.TYPE_FOOD);
        adapter6 = new HomeAllAdapter(getContext(), data, D.TYPE_DINING);
        adapter7 = new HomeAllAdapter(getContext(), data, D.TYPE_SHOP);
        adapter8 = new HomeAllAdapter(getContext(), data, D.TYPE_TRAFFIC);
        adapter9 = new HomeAllAdapter(getContext(), data, D.TYPE_HOLIDAY);
    }

    @OnClick(R.id.rl_search)
    void onSearch() {
        getContext().startActivity(new Intent(getContext(), SearchActivity.class));
    }

    private void initListener() {
        // The search bar's height is read right after UtilScreen.getViewSzie runs on it, and that
        // height is how far the hide animation slides the bar up.
        UtilScreen.getViewSzie(rlSearch);
        setAnimationView(rlSearch, rlSearch.getMeasuredHeight());
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int t, int oldx, int oldt) {
                // t and oldt are vertical scroll offsets. A drop of more than SCROLLLIMIT, such as
                // 120 to 100, shows the bar, and a rise of more than SCROLLLIMIT, such as 100 to
                // 115, hides it.
                if (oldt > t && oldt - t > SCROLLLIMIT) { //如果往上滑动超过SCROLLLIMIT个像素单位
                    // The show animation starts only when the bar is hidden and neither animation
                    // is running, so it never cuts into a hide halfway.
                    if (!hiddenAnim.isRunning() && !apperaAnim.isRunning() && isHidding)
                        apperaAnim.start();
                } else if (oldt < t && t - oldt > SCROLLLIMIT) { //如果往下滑动超过SCROLLLIMIT个像素单位
                    // isHidding stays true until the show animation ends, so a hide cannot restart
                    // while the bar is still sliding back in.
                    if (!hiddenAnim.isRunning() && !isHidding)
                        hiddenAnim.start();
                }
            }
        });



    }

    /**
     * Builds two 500 ms animators that move the view between translationY 0 and -height. Both must
     * exist before the scroll listener fires, because it calls isRunning on each of them.
     */
    private void setAnimationView(final View animationView, int height) {
        hiddenAnim = ValueAnimator.ofFloat(0, -height);
        hiddenAnim.setDuration(duration);
        hiddenAnim.setTarget(animationView);
        hiddenAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationView.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        hiddenAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flag is set at the start rather than the end, so it already blocks another
                // hide while this one plays.
                isHidding = true;
            }
        });

        apperaAnim = ValueAnimator.ofFloat(-height, 0);
        apperaAnim.setDuration(duration);
        apperaAnim.setTarget(animationView);
        apperaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationView.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        apperaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isHidding = false;
            }
        });
    }

    /**
     * Every tile opens a list screen with a typeId extra. Tiles 4, 6, 7 and 8 replace the default
     * RimAllActivity Intent with a RimTHActivity one before adding the extra.
     */
    @OnClick({R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3, R.id.ll_home_4, R.id.ll_home_5, R.id.ll_home_6, R.id.ll_home_7, R.id.ll_home_8})
    void onClick(View view) {
        Intent it = new Intent(mContext, RimAllActivity.class);
        switch (view.getId()) {
            case R.id.ll_home_1:
                it.putExtra("typeId", D.TYPE_Line);
                break;
            case R.id.ll_home_2:
                it.putExtra("typeId", D.TYPE_VIEW);
                break;
            case R.id.ll_home_3:
                it.putExtra("typeId", D.TYPE_HOTEL);
                break;

            case R.id.ll_home_4:
                it = new Intent(mContext, RimTHActivity.class);
                it.putExtra("typeId", D.TYPE_DINING);
                break;
            case R.id.ll_home_5:
                it.putExtra("typeId", D.TYPE_SHOP);
                break;
            case R.id.ll_home_6:
                it = new Intent(mContext, RimTHActivity.class);
                it.putExtra("typeId", D.TYPE_ENTERTAIN);
                break;
            case R.id.ll_home_7:
                it= new Intent(mContext, RimTHActivity.class);
                it.putExtra("typeId", D.TYPE_TRAFFIC);
                break;
            case R.id.ll_home_8:
                it= new Intent(mContext, RimTHActivity.class);
                it.putExtra("typeId", D.TYPE_HOLIDAY);
                break;
        }
        startActivity(it);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-advance while the fragment is off screen; onResume posts it again after
        // 3000 ms.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Builds the endless banner adapter over mViews, sets the indicator count, and hooks page
     * changes to the indicator and the auto-advance timer. Callers must fill mViews first, and on
     * the failure path must set max to 1 first.
     */
    private void initPage() {

        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return max;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, final int position, Object object) {
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Maps the large pager position onto a real view: with three banners, position 7
                // gives 7 % 3 = 1.
                int i = position % mViews.size();
                if (i < 0) {
                    i += mViews.size();
                }
                View view = mViews.get(i);
                // The same few ImageViews are reused for every position, and destroyItem removes
                // nothing. A view still attached from an earlier position is therefore detached
                // before it is added again.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(view);
                }
                container.addView(view);
                // Rebinds the click listener each time a view is placed. The index passed is the
                // wrapped one, which also indexes homeBeans.
                onClickImage(i);
                return view;
            }


            private void onClickImage(final int position) {
                ImageView civ = mViews.get(position);
                civ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing when there are no banner entries, as with the
                        // fallback image, or when the entry's ad URL is empty. Otherwise the URL
                        // is opened with ACTION_VIEW.
                        if (homeBeans == null || homeBeans.size() == 0 ||
                                homeBeans.get(position).getAdUrl().equals("")) {

                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(homeBeans.get(position).getAdUrl()));
                            getContext().startActivity(intent);
                        }
                    }
                });
            }
        };

        vp.setAdapter(mAdapter);

        // The indicator is sized only from real banner entries. The fallback path skips this and
        // hides the indicator instead.
        if (homeBeans.size() != 0) {
            nil.setCount(homeBeans.size());
        }

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (homeBeans.size() != 0) {
                    // The indicator index is the page position wrapped over the entries, so page 8
                    // with three entries selects index 2.
                    nil.selectByIndex(position % homeBeans.size());
                }

                // Any page change cancels the pending advance. The timer is posted again only when
                // scrolling settles to idle, so a manual swipe gets a full three seconds before
                // the next automatic move.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    handler.postDelayed(runnable, 3000);
                }
            }
        });
    }


    /**
     * Two independent requests with no ordering between them: the first fills the nine lists, the
     * second fills the banner.
     */
    private void loadHeadData() {

        UtilOkHttp.get("http://api.travelapp.example/WebService.asmx/GetIsTop?cityid=7", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                initRecycylers();
            }

            @Override
            public void onResponse(String response, int id) {
                // The shared field is replaced with the parsed result, and each adapter is handed
                // the new object through setData.
                data = XJson.getHomeAll(response);
                adapter1.setData(data);
                adapter2.setData(data);
                adapter3.setData(data);
                adapter4.setData(data);
                adapter5.setData(data);
                adapter6.setData(data);
                adapter7.setData(data);
                adapter8.setData(data);
                adapter9.setData(data);
                // Runs after setData so that sections whose data came back empty are hidden. The
                // error path runs the same check on the placeholder.
                initRecycylers();
            }
        });


        UtilOkHttp.get("https://api.travelapp.example/VoteService.asmx/GetAppFigure2?appname=%E8%90%A8%E9%A9%AC%E6%8B%89%E6%97%85%E6%B8%B8%E6%94%BB%E7%95%A5", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the indicator is hidden and one bundled image becomes the only banner
                // page, with max = 1 so the pager cannot be swiped past it.
                nil.setVisibility(View.GONE);
                ImageView iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(R.drawable.ad001);
                mViews.add(iv);
                max = 1;
                initPage();
            }

            @Override
            public void onResponse(String response, int id) {
                homeBeans = XJson.getHomeResult(response);
                // No banner in the answer: the fallback banner, as on a failed request.
                if (homeBeans.isEmpty()) {
                    onError(null, null, id);
                    return;
                }
                // Builds one view per entry in the same order as homeBeans, so the click handler
                // can find an entry by view index. Each picture is fetched by appending getImgPic
                // to the upload folder path.
                for (int i = 0; i < homeBeans.size(); i++) {
                    ImageView civ = new ImageView(mContext);
                    civ.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    civ.setAdjustViewBounds(true);
                    Picasso.with(mContext).load("https://api.travelapp.example/appweb/upload/Figure/" + homeBeans.get(i).getImgPic()).into(civ);
                    mViews.add(civ);
                }
                initPage();
                // Auto-advance runs only while the page is in front; onResume starts it otherwise.
                if (isResumed()) {
                    handler.postDelayed(runnable, 3000);
                }
            }
        });
    }

    /**
     * Hides the whole section around a list, through its parent view, when its Ds list is null or
     * empty or its first entry has no text in the checked field. The lists are not paired in
     * order: Ds3 controls recyclerView4, Ds4 recyclerView7, Ds5 recyclerView6, Ds6 recyclerView5,
     * Ds8 recyclerView9 and Ds9 recyclerView3.
     */
    private void initRecycylers() {
        if (data.getDs1()==null||data.getDs1().size()==0||TextUtils.isEmpty((data.getDs1().get(0)).getImgPic()))
        ((View)recyclerView1.getParent()).setVisibility(View.GONE);
        if (data.getDs2()==null||data.getDs2().size()==0||TextUtils.isEmpty((data.getDs2().get(0)).getImgPic()))
        ((View)recyclerView2.getParent()).setVisibility(View.GONE);
        if (data.getDs3()==null||data.getDs3().size()==0||TextUtils.isEmpty((data.getDs3().get(0)).getImgPic()))
        ((View)recyclerView4.getParent()).setVisibility(View.GONE);
        if (data.getDs4()==null||data.getDs4().size()==0||TextUtils.isEmpty((data.getDs4().get(0)).getImgPic()))
        ((View)recyclerView7.getParent()).setVisibility(View.GONE);
        if (data.getDs5()==null||data.getDs5().size()==0||TextUtils.isEmpty((data.getDs5().get(0)).getImgPic()))
        ((View)recyclerView6.getParent()).setVisibility(View.GONE);
        if (data.getDs6()==null||data.getDs6().size()==0||TextUtils.isEmpty((data.getDs6().get(0)).getImgPic()))
        ((View)recyclerView5.getParent()).setVisibility(View.GONE);
        // Ds7 is tested on getWayName instead of getImgPic.
        if (data.getDs7()==null||data.getDs7().size()==0||TextUtils.isEmpty((data.getDs7().get(0)).getWayName()))
        ((View)recyclerView8.getParent()).setVisibility(View.GONE);
        if (data.getDs8()==null||data.getDs8().size()==0||TextUtils.isEmpty((data.getDs8().get(0)).getImgPic()))
        ((View)recyclerView9.getParent()).setVisibility(View.GONE);
        if (data.getDs9()==null||data.getDs9().size()==0||TextUtils.isEmpty((data.getDs9().get(0)).getImgPic()))
        ((View)recyclerView3.getParent()).setVisibility(View.GONE);
    }
}
