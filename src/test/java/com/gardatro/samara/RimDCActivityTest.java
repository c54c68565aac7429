/*
 * Tests RimDCActivity, whose pager holds two RimDCFragment tabs that each hold their own pager of
 * RimFragment lists fed by GetRFoodList. It reuses served and tapForPopup from RimAllActivityTest,
 * reads top-level tabs through the pager adapter, and treats a tab whose pager is not ready as not
 * yet loaded. pages(sort) gives the two first-page URLs expected for a sort, so the checks before
 * and after sorting use the same lists. The tests cover the heading count, the map intent,
 * rebuilding on sort, the toast when tabs are missing, and restoration after recreate and after
 * detach and attach.
 */
package com.gardatro.samara;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.activity.ReGeocoderActivity;
import com.gardatro.samara.activity.RimDCActivity;
import com.gardatro.samara.fragment.RimDCFragment;
import com.gardatro.samara.fragment.RimFragment;
import com.gardatro.samara.url.D;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static com.gardatro.samara.Live.start;
import static com.gardatro.samara.RimAllActivityTest.served;
import static com.gardatro.samara.RimAllActivityTest.tapForPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RimDCActivityTest {

    @Before
    public void setUp() {
        Live.server();
    }

    @After
    public void tearDown() {
        ContentServer.ANSWERS.clear();
    }

    private static RimDCFragment tab(Activity dc, int position) {
        ViewPager vp = dc.findViewById(R.id.view_pager);
        // getItem is reached only through the adapter, so this throws while the pager has none.
        return (RimDCFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(position);
    }

    private static boolean loaded(Activity dc, int position) {
        // Any RuntimeException, e.g. while the adapter is still null, counts as not yet loaded, so
        // Live.await keeps waiting instead of failing.
        try {
            // 10 is the pagesize, so a full first page counts as loaded.
            return tab(dc, position).getData().size() == 10;
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    private static void awaitServed(List<String> urls) {
        // Each URL in turn must have been recorded at least once.
        for (String url : urls) {
            Live.await(url, () -> served(url) > 0);
        }
    }

    private static List<String> pages(int sort) {
        // One request with did=0 and typeid=0, the other with did=1 and typeid=3, both page 1 of
        // 10; e.g. pages(1) ends both with sort=1.
        return Arrays.asList("GetRFoodList?cityid=7&did=0&typeid=0&pagesize=10&pageindex=1&sort=" + sort,
                "GetRFoodList?cityid=7&did=1&typeid=3&pagesize=10&pageindex=1&sort=" + sort);
    }

    @Test
    public void twoTabsOfDiningAndFoodWithMap() {
        // MainActivity is started only to fetch and store the counts that the heading shows.
        Robolectric.buildActivity(MainActivity.class).setup();
        Live.await("the counts", () -> !App.getString(D.URL_COUNT).isEmpty());
        RimDCActivity dc = start(RimDCActivity.class, new Intent(RuntimeEnvironment.getApplication(), RimDCActivity.class));
        assertEquals("餐厅美食(24)", ((TextView) dc.findViewById(R.id.tv_head)).getText().toString());
        // subList(0, 2) checks only the two tab titles, ignoring any further texts.
        assertEquals(Arrays.asList("餐厅", "美食"), Live.texts(dc.findViewById(R.id.magic_indicator)).subList(0, 2));
        Live.await("both tabs", () -> loaded(dc, 0) && loaded(dc, 1));
        // GetTypeList2 is asked once per tab, for typeid 2 and typeid 4.
        awaitServed(Arrays.asList("GetTypeList2?cityid=7&typeid=2", "GetTypeList2?cityid=7&typeid=4"));
        awaitServed(pages(0));

        click(dc.findViewById(R.id.iv_daohang_location));
        Intent map = shadowOf(dc).getNextStartedActivity();
        assertEquals(ReGeocoderActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(D.TYPE_DINING, map.getIntExtra("typeId", 0));
        // The map gets the dining type and tab 0's list.
        assertEquals(tab(dc, 0).getData(), map.getSerializableExtra("beans"));
    }

    @Test
    public void sortRebuildsBothTabs() {
        RimDCActivity dc = start(RimDCActivity.class, new Intent(RuntimeEnvironment.getApplication(), RimDCActivity.class));
        Live.await("both tabs", () -> loaded(dc, 0) && loaded(dc, 1));
        RimDCFragment before = tab(dc, 0);
        Dialog sort = tapForPopup(dc, R.id.iv_daohang_sort);
        // rl_sort_gone makes both tabs ask for page 1 again with sort=1.
        click(sort.findViewById(R.id.rl_sort_gone));
        awaitServed(pages(1));
        // The != compares identity: the rebuilt pager gives a new tab object.
        Live.await("the sorted tabs", () -> loaded(dc, 0) && loaded(dc, 1) && tab(dc, 0) != before);
        assertEquals(2, dc.<ViewPager>findViewById(R.id.view_pager).getAdapter().getCount());
    }
    @Test
    public void mapBeforeTheTabsSaysSo() {
        // With GetTypeList2 answered null the tabs never come, so the location button only toasts.
        ContentServer.ANSWERS.put("/WebService.asmx/GetTypeList2", null);
        RimDCActivity dc = start(RimDCActivity.class, new Intent(RuntimeEnvironment.getApplication(), RimDCActivity.class));
        Live.answered();
        click(dc.findViewById(R.id.iv_daohang_location));
        assertEquals("尚不可浏览", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsMadeAnewKeepTheirTypeAndPages() {
        ActivityController<RimDCActivity> controller = Robolectric.buildActivity(RimDCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RimDCActivity.class)).setup();
        Live.await("both tabs", () -> loaded(controller.get(), 0) && loaded(controller.get(), 1));
        // Counts taken before recreate, so the later check shows both lists were fetched again.
        int dining = served(pages(0).get(0));
        int food = served(pages(0).get(1));
        controller.recreate();
        // The system's own copies of the tabs and their pages, made through the no-argument constructors.
        List<RimDCFragment> tabs = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            tabs.add((RimDCFragment) f);
        }
        // Exactly two tabs are restored, one per top-level page.
        assertEquals(2, tabs.size());
        // Each tab's child fragment manager holds its restored RimFragment lists.
        List<RimFragment> lists = new ArrayList<>();
        for (RimDCFragment t : tabs) {
            for (Fragment f : t.getChildFragmentManager().getFragments()) {
                lists.add((RimFragment) f);
            }
        }
        assertFalse(lists.isEmpty());
        Live.await("the pages' lists", () -> lists.stream().allMatch(p -> p.getData().size() > 0));
        assertTrue(served(pages(0).get(0)) > dining && served(pages(0).get(1)) > food);

        // A tab whose view is made anew keeps one page per tab.
        RimDCFragment tab = tabs.get(0);
        // Page count before the tab's view is destroyed and rebuilt.
        int count = tab.getView().<ViewPager>findViewById(R.id.view_pager).getAdapter().getCount();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // commitNow applies detach and then attach at once, so the tab's view is made anew before
        // the next line reads it.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        ViewPager again = tab.getView().findViewById(R.id.view_pager);
        Live.await("the tabs again", () -> again.getAdapter() != null);
        // Equal counts show that reattaching adds no pages to the rebuilt pager.
        assertEquals(count, again.getAdapter().getCount());
    }
}
