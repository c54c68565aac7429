/*
 * Tests RimAllActivity, the tabbed category list, together with the main screen, popups and
 * entertainment images that open it, under Robolectric against ContentServer. Static helpers, some
 * reused by RimDCActivityTest, start screens, count the request URIs ContentServer has recorded,
 * swap OkHttpUtils' client for one that fails chosen URLs, and read the ViewPager's RimFragment
 * pages and their RecyclerViews. Tests wait on server-driven state with Live.await before
 * asserting, because answers arrive after the call that asked for them. ContentServer.ANSWERS
 * overrides, used to withhold answers, are cleared after each test, while the client taken away by
 * cut must be put back by the test itself.
 */
package com.gardatro.samara;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.EntertainmentActivity;
import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.activity.ReGeocoderActivity;
import com.gardatro.samara.activity.RimAllActivity;
import com.gardatro.samara.activity.RimTHActivity;
import com.gardatro.samara.adapter.RimAdapter;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.fragment.RimFragment;
import com.gardatro.samara.url.D;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static com.gardatro.samara.Live.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RimAllActivityTest {

    @Before
    public void setUp() {
        Live.server();
    }

    @After
    public void tearDown() {
        // Clears per-path overrides such as the null answers the map and refresh tests put, which
        // would otherwise leak into later tests through the static map.
        ContentServer.ANSWERS.clear();
    }

    // ---- helpers shared by the category and search tests ----

    /** Starts the app's main screen, waits for the counts it fetches, taps a view of the home tab. */
    static Intent tapOnHome(int id) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tests later expect these counts in the opened screen's heading, e.g. 热门景点(12), so
        // the tile is tapped only once they are stored.
        Live.await("the counts", () -> !App.getString(D.URL_COUNT).isEmpty());
        click(main.findViewById(id));
        // Robolectric only records the started intent; the caller starts the target screen itself
        // with it.
        return shadowOf(main).getNextStartedActivity();
    }

    static Intent intent(Class<?> type, String key, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
    }

    /** Makes OkHttpUtils' requests whose URL holds part fail; returns the client to restore. */
    static OkHttpClient cut(String part) {
        OkHttpClient good = OkHttpUtils.getOkHttpClient();
        // Any request whose URL contains part throws IOException before reaching the network, so
        // OkHttp reports it as failed; all other requests proceed unchanged.
        OkHttpUtils.initClient(good.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains(part)) {
                throw new IOException("cut");
            }
            return chain.proceed(chain.request());
        }).build());
        // The caller must hand this client back to OkHttpUtils.initClient when done, or the cut
        // stays in place for any later code using OkHttpUtils.
        return good;
    }

    static int served(String part) {
        int n = 0;
        // Iterates over a copy, so a request recorded while counting cannot disturb the loop;
        // matching is by substring, so "GetShopTypeList2" counts every such request whatever its
        // query.
        for (String uri : new ArrayList<>(ContentServer.requests())) {
            n += uri.contains(part) ? 1 : 0;
        }
        return n;
    }

    /** The texts of view id in the list's laid-out rows. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only laid-out rows are children, so rows scrolled off screen are not read, and rows
        // lacking the view, such as the footer, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /** Scrolls to the last row; binding the footer asks for the next page. */
    static void toEnd(RecyclerView list) {
        // The last adapter position is the load-more footer: with 12 items loaded the count is 13
        // and position 12 is scrolled to.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    static boolean endShown(RecyclerView list) {
        // The holder is null when the footer is not laid out; the end view counts only when it is
        // visible.
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        View end = footer == null ? null : footer.itemView.findViewById(R.id.load_more_load_end_view);
        return end != null && end.getVisibility() == View.VISIBLE;
    }

    static RimFragment page(Activity activity, int position) {
        ViewPager vp = activity.findViewById(R.id.view_pager);
        // Throws while the pager has no adapter yet, which is why loaded checks the adapter first.
        return (RimFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(position);
    }

    /** Whether the pager holds a page at position whose list has n items. */
    static boolean loaded(Activity activity, int position, int n) {
        ViewPager vp = activity.findViewById(R.id.view_pager);
        // Short-circuits, so page() is called only once the adapter exists and has more than
        // position pages.
        return vp.getAdapter() != null && vp.getAdapter().getCount() > position && page(activity, position).getData().size() == n;
    }

    static RecyclerView list(RimFragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    static Dialog tapForPopup(Activity activity, int id) {
        click(activity.findViewById(id));
        // Waits until the latest dialog exists and is showing, then returns that dialog.
        Live.await("the popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    // ---- tests ----

    @Test
    public void homeTileOpensTabbedListWithCountAndMap() {
        Intent it = tapOnHome(R.id.ll_home_2);
        assertEquals(RimAllActivity.class.getName(), it.getComponent().getClassName());
        RimAllActivity rim = start(RimAllActivity.class, it);
        // The heading carries the count MainActivity fetched before the tap.
        assertEquals("热门景点(12)", ((TextView) rim.findViewById(R.id.tv_head)).getText().toString());
        // Page 0 holds 10 items, one page of the requested pagesize.
        Live.await("the first tab's list", () -> loaded(rim, 0, 10));
        assertEquals(Arrays.asList("全部", "自然风光", "历史建筑", "博物馆"), Live.texts(rim.findViewById(R.id.magic_indicator)));
        assertEquals("伏尔加河堤岸", rows(list(page(rim, 0)), R.id.tv_cname).get(0));
        // typeid=3 is the last tab's first-page request; seeing it served shows the later tabs
        // have asked for their lists too.
        Live.await("every tab's list", () -> served("GetSceneryList?cityid=7&typeid=3&pagesize=10&pageindex=1&sort=0") > 0);

        click(rim.findViewById(R.id.imageView2));
        Intent map = shadowOf(rim).getNextStartedActivity();
        assertEquals(ReGeocoderActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(D.TYPE_VIEW, map.getIntExtra("typeId", 0));
        // The map gets the view type and page 0's list, compared by equals with the serialized
        // extra.
        assertEquals(page(rim, 0).getData(), map.getSerializableExtra("beans"));
    }

    @Test
    public void regionPopupShowsTheEightCountsAndOpensEachCategory() {
        RimAllActivity rim = start(RimAllActivity.class, tapOnHome(R.id.ll_home_1));
        assertEquals("精选线路(12)", ((TextView) rim.findViewById(R.id.tv_head)).getText().toString());
        Dialog pop = tapForPopup(rim, R.id.ll_daohang);
        // The popup's eight counts, read in the same order as its entries.
        assertEquals(Arrays.asList("共12条线路", "共12条景点信息", "共12条酒店信息", "共24条美食信息",
                "共12条购物信息", "共12条娱乐", "共12条交通", "共12条节日"), Arrays.asList(
                text(pop, R.id.tv_popup_1), text(pop, R.id.tv_popup_2), text(pop, R.id.tv_popup_3), text(pop, R.id.tv_popup_4),
                text(pop, R.id.tv_popup_5), text(pop, R.id.tv_popup_6), text(pop, R.id.tv_popup_7), text(pop, R.id.tv_popup_8)));
        int[] entries = {R.id.rl_daohang_1, R.id.rl_daohang_2, R.id.rl_daohang_3, R.id.rl_daohang_4,
                R.id.rl_daohang_5, R.id.rl_daohang_6, R.id.rl_daohang_7, R.id.rl_daohang_8};
        int[] typeIds = {D.TYPE_Line, D.TYPE_VIEW, D.TYPE_HOTEL, D.TYPE_DINING, D.TYPE_SHOP, D.TYPE_ENTERTAIN, D.TYPE_TRAFFIC, D.TYPE_HOLIDAY};
        for (int i = 0; i < entries.length; i++) {
            // The popup is reopened on each pass, because choosing an entry closes it.
            Dialog shown = tapForPopup(rim, R.id.ll_daohang);
            click(shown.findViewById(entries[i]));
            Live.await("the popup to close", () -> !shown.isShowing());
            Intent it = shadowOf(rim).getNextStartedActivity();
            // Entries 4, 6, 7 and 8 (i 3, 5, 6, 7) open RimTHActivity and the rest RimAllActivity;
            // each intent carries the matching typeId.
            Class<?> screen = i == 3 || i >= 5 ? RimTHActivity.class : RimAllActivity.class;
            assertEquals("entry " + (i + 1), screen.getName(), it.getComponent().getClassName());
            assertEquals("entry " + (i + 1), typeIds[i], it.getIntExtra("typeId", 0));
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void sortPopupRebuildsThePagesWithTheNewSort() {
        RimAllActivity rim = start(RimAllActivity.class, intent(RimAllActivity.class, "typeId", D.TYPE_HOTEL));
        // Hotel tabs come from GetfuStarList; page 0 must be full before sorting so that before
        // holds a real page.
        Live.await("the hotel list", () -> served("/GetfuStarList") > 0 && loaded(rim, 0, 10));
        RimFragment before = page(rim, 0);
        Dialog sort = tapForPopup(rim, R.id.iv_daohang_sort);
        // Choosing rl_sort_think closes the popup at once and rebuilds the pages.
        click(sort.findViewById(R.id.rl_sort_think));
        assertFalse(sort.isShowing());
        // Tabs 0 to 3 each ask for page 1 again, now with sort=2.
        for (int tab = 0; tab <= 3; tab++) {
            String url = "GetHotelList?cityid=7&typeid=" + tab + "&pagesize=10&pageindex=1&sort=2";
            Live.await(url, () -> served(url) > 0);
        }
        // The rebuilt pager gives a different page 0 object while the tab count stays 4.
        assertNotSame(before, page(rim, 0));
        assertEquals(4, rim.<ViewPager>findViewById(R.id.view_pager).getAdapter().getCount());
        Live.await("the sorted list", () -> loaded(rim, 0, 10));
    }

    @Test
    public void tabsComeFromTheCacheWhenTheRequestFails() {
        // shop tabs: a good answer is cached under the tab URL
        RimAllActivity first = start(RimAllActivity.class, intent(RimAllActivity.class, "typeId", D.TYPE_SHOP));
        Live.await("the shop tabs", () -> first.<ViewPager>findViewById(R.id.view_pager).getAdapter() != null);
        // A good tab answer is stored in App under the tab URL, here holding the 纪念品 tab.
        String cached = App.getString(D.getTab(D.TYPE_SHOP));
        assertTrue(cached.contains("纪念品"));
        // From here every URL containing /WebService.asmx/Get fails, tab and list requests alike.
        OkHttpClient good = cut("/WebService.asmx/Get");
        int asked = served("GetShopTypeList2");
        RimAllActivity offline = start(RimAllActivity.class, intent(RimAllActivity.class, "typeId", D.TYPE_SHOP));
        Live.await("the cached tabs", () -> offline.<ViewPager>findViewById(R.id.view_pager).getAdapter() != null);
        // The count does not grow because the interceptor throws before the request reaches the
        // server, so the tabs shown must come from the stored answer.
        assertEquals(asked, served("GetShopTypeList2"));
        assertEquals(Arrays.asList("全部", "商场", "市场", "纪念品"), Live.texts(offline.findViewById(R.id.magic_indicator)));
        // lines were never cached: no pages at all
        RimAllActivity none = start(RimAllActivity.class, intent(RimAllActivity.class, "typeId", D.TYPE_Line));
        // No line tabs were ever stored, so with the request failing the pager never gets an
        // adapter.
        Live.answered();
        assertNull(none.<ViewPager>findViewById(R.id.view_pager).getAdapter());
        // Puts back the client that cut saved.
        OkHttpUtils.initClient(good);
    }

    @Test
    public void tabListPagesToItsEndOrHidesTheFooterWhenShort() {
        RimAllActivity rim = start(RimAllActivity.class, intent(RimAllActivity.class, "typeId", D.TYPE_VIEW));
        // Tab 0 holds 10 of the 12 sights after page 1, while tab 3 (博物馆) holds all of its 3.
        Live.await("the lists", () -> loaded(rim, 0, 10) && loaded(rim, 3, 3));
        // tab 全部: page 2 brings the last 2 of 12, page 3 is empty: the end row shows
        RecyclerView all = list(page(rim, 0));
        toEnd(all);
        // 13 rows are the 12 items plus the footer.
        Live.await("page 2", () -> all.getAdapter().getItemCount() == 13);
        assertTrue(served("GetSceneryList?cityid=7&typeid=0&pagesize=10&pageindex=2&sort=0") > 0);
        // Binding the footer again asks for page 3, whose empty answer shows the end view.
        toEnd(all);
        Live.await("the end row", () -> endShown(all));
        assertTrue(served("GetSceneryList?cityid=7&typeid=0&pagesize=10&pageindex=3&sort=0") > 0);
        // tab 博物馆 holds 3 (< 4): its empty page 2 removes the footer
        RecyclerView museums = list(page(rim, 3));
        toEnd(museums);
        // 3 rows means the footer is gone and only the items remain.
        Live.await("the footer to go", () -> museums.getAdapter().getItemCount() == 3);
        assertTrue(served("GetSceneryList?cityid=7&typeid=3&pagesize=10&pageindex=2&sort=0") > 0);
    }

    @Test
    public void pullToRefreshReloadsPageOne() {
        RimAllActivity rim = start(RimAllActivity.class, intent(RimAllActivity.class, "typeId", D.TYPE_ENTERTAIN));
        Live.await("the list", () -> loaded(rim, 0, 10));
        // Counting this exact URL measures how often page 1 was fetched; each pull must add one.
        String first = "GetPlayList?cityid=7&typeid=0&pagesize=10&pageindex=1&sort=0";
        int before = served(first);
        View layout = page(rim, 0).getView().findViewById(R.id.refresh_layout);
        pull(layout);
        Live.await("page 1 again", () -> served(first) == before + 1);
        Live.await("the refreshed list", () -> loaded(rim, 0, 10));
        // A failed refresh ends, so the next pull asks again.
        ContentServer.ANSWERS.put("/WebService.asmx/GetPlayList", null);
        // The null override applies to GetPlayList only; clearing ANSWERS afterwards lets the
        // third pull be answered normally.
        pull(layout);
        Live.await("the failed refresh", () -> served(first) == before + 2);
        Live.answered();
        ContentServer.ANSWERS.clear();
        pull(layout);
        Live.await("page 1 once more", () -> served(first) == before + 3);
    }

    @Test
    public void mapBeforeTheTabsSaysSo() {
        // Without a hotel tab answer the pager never gets pages, so the map tap only toasts and
        // starts nothing.
        ContentServer.ANSWERS.put("/WebService.asmx/GetfuStarList", null);
        RimAllActivity rim = start(RimAllActivity.class, intent(RimAllActivity.class, "typeId", D.TYPE_HOTEL));
        Live.answered();
        click(rim.findViewById(R.id.imageView2));
        assertEquals("尚不可浏览", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rim).getNextStartedActivity());
    }

    @Test
    public void pagesMadeAnewKeepTheirTabAndSort() {
        ActivityController<RimAllActivity> controller = Robolectric.buildActivity(RimAllActivity.class,
                intent(RimAllActivity.class, "typeId", D.TYPE_HOTEL)).setup();
        Live.await("the hotel list", () -> loaded(controller.get(), 0, 10));
        // Page 0's first hotel title, looked for again among the restored pages.
        String first = page(controller.get(), 0).getData().get(0).getCTitle();
        String hotels = "GetHotelList?cityid=7&typeid=0&pagesize=10&pageindex=1&sort=0";
        int before = served(hotels);
        // Recreate destroys the activity and builds a new one, whose fragment manager restores the
        // pages.
        controller.recreate();
        // The system's own copies of the pages, made through the no-argument constructor.
        List<RimFragment> pages = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            pages.add((RimFragment) f);
        }
        assertFalse(pages.isEmpty());
        Live.await("the pages' lists", () -> pages.stream().allMatch(p -> p.getData().size() > 0));
        // The restored pages fetch again, so this URL's count rises above its earlier value.
        assertTrue(served(hotels) > before);
        // A restored page showing the same first hotel shows its tab and sort were kept.
        assertTrue(pages.stream().anyMatch(p -> p.getData().get(0).getCTitle().equals(first)));
    }

    @Test
    public void aRowWithoutPictureHidesOnlyItself() {
        RimBean.DsBean none = new RimBean.DsBean();
        RimBean.DsBean shown = new RimBean.DsBean();
        shown.setImgPic("1.jpg");
        RimAdapter adapter = new RimAdapter(new ArrayList<>(Arrays.asList(none, shown)), D.TYPE_VIEW);
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The row is created and bound directly, without a layout pass, so only the adapter's
        // binding is exercised.
        BaseViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // The row of the bean without a picture must be anything but VISIBLE; GONE and INVISIBLE
        // both pass.
        assertFalse(holder.getView(R.id.ll_item).getVisibility() == View.VISIBLE);
        // The same row recycled for an item with a picture shows again.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.getView(R.id.ll_item).getVisibility());
    }

    /** A finger pulling the list down by 400 px. */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // Down at y 20, moves to 60 and 420, then up at 420: a 400 px drag from the first touch,
        // with x fixed at 100.
        float[] ys = {20, 60, 420, 420};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events are spaced 20 ms apart from one down time t; each is recycled after dispatch,
            // so it must not be kept.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void entertainmentImagesOpenTheirTab() {
        EntertainmentActivity ent = start(EntertainmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntertainmentActivity.class));
        int[] images = {R.id.iv_entertainment_1, R.id.iv_entertainment_2, R.id.iv_entertainment_3,
                R.id.iv_entertainment_4, R.id.iv_entertainment_5, R.id.iv_entertainment_6};
        List<Intent> sent = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            click(ent.findViewById(images[i]));
            Intent it = shadowOf(ent).getNextStartedActivity();
            sent.add(it);
            assertEquals(RimAllActivity.class.getName(), it.getComponent().getClassName());
            assertEquals(D.TYPE_ENTERTAIN, it.getIntExtra("typeId", 0));
            // Image i + 1 asks for tab position i + 1, since position 0 is 全部.
            assertEquals(i + 1, it.getIntExtra("fragmentPosition", 0));
        }
        // the served entertainment has six categories after 全部: image 6 opens the last
        RimAllActivity rim = start(RimAllActivity.class, sent.get(5));
        ViewPager vp = rim.findViewById(R.id.view_pager);
        Live.await("the entertainment tabs", () -> vp.getAdapter() != null);
        // 7 pages are 全部 plus six categories, and the pager opens on position 6 as the intent
        // asked.
        assertEquals(7, vp.getAdapter().getCount());
        assertEquals(6, vp.getCurrentItem());
        // Position 6 requests its first page with typeid=6.
        Live.await("its list", () -> served("GetPlayList?cityid=7&typeid=6&pagesize=10&pageindex=1&sort=0") > 0);
    }
}
