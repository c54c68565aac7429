/*
 * Main screen: a four-page pager switched through four bottom icons, plus a two-press exit on
 * back. onCreate builds the pages, calls setScanScroll(false) on the custom pager and keeps all
 * four pages in memory. It also fetches D.URL_COUNT once and stores the raw response in App under
 * the same key, ignoring failures. The selected icon always matches the page last chosen through
 * onClick.
 */
package com.gardatro.samara.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.fragment.GooglveFragment;
import com.gardatro.samara.fragment.HomeFragment;
import com.gardatro.samara.fragment.IntroductFragment;
import com.gardatro.samara.fragment.MoreFragment;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.widget.MViewPager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_mian)
    MViewPager vp;
    @BindView(R.id.iv_mian_1)
    ImageView iv1;
    @BindView(R.id.iv_mian_2)
    ImageView iv2;
    @BindView(R.id.iv_mian_3)
    ImageView iv3;
    @BindView(R.id.iv_mian_4)
    ImageView iv4;

    /**
     * The order fixes page positions: index 0 to 3 match icons 1 to 4 in onClick.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Time of the last back press that showed the exit hint; it is 0 until the first one.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        iv1.setSelected(true);
        vp.setOffscreenPageLimit(4);
        vp.setScanScroll(false);
        initPage();
        UtilOkHttp.get(D.URL_COUNT, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                App.putString(D.URL_COUNT, response);
            }
        });
    }
    @OnClick({R.id.iv_mian_1, R.id.iv_mian_2, R.id.iv_mian_3, R.id.iv_mian_4})
    void onClick(View view) {
        // All icons are cleared first so exactly one stays selected. The status bar flag is set to
        // true, and only the first page resets it to false.
        iv1.setSelected(false);
        iv2.setSelected(false);
        iv3.setSelected(false);
        iv4.setSelected(false);
        setStatusBarHeight(true);
        switch (view.getId()) {
            case R.id.iv_mian_1:
                iv1.setSelected(true);
                // Passing false switches pages without the scroll animation.
                vp.setCurrentItem(0, false);
                setStatusBarHeight(false);
                break;
            case R.id.iv_mian_2:
                iv2.setSelected(true);
                vp.setCurrentItem(1, false);
                break;
            case R.id.iv_mian_3:
                iv3.setSelected(true);
                vp.setCurrentItem(2, false);
                break;

            case R.id.iv_mian_4:
                iv4.setSelected(true);
                vp.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        mFragments.add(new HomeFragment());
        mFragments.add(new IntroductFragment());
        mFragments.add(new GooglveFragment());
        mFragments.add(new MoreFragment());
        // The adapter returns the stored instances, so each position always maps to the one
        // fragment created here.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        });
        vp.setOffscreenPageLimit(4);
    }

    @Override
    protected boolean isFits() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.statusbar_bg;
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms finishes the activity. For example, presses at t=0 and
        // t=1500 exit, while a press at t=2500 only shows the hint again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
