/*
 * Exercises search from the home bar to the detail screens. This covers SearchActivity's
 * vocabulary grid, typed queries and their saved history, then SearchContentActivity's paged
 * results, its retry paths, the detail screen each result opens and the want-to-go and been-to
 * counters. The helpers start the results screen from a query extra, wait until a short list has
 * lost its footer, build the exact GetSearch path whose served count is checked, and tap a row to
 * read the intent it starts. Each test begins from Live.server() in setUp.
 */
package com.gardatro.samara;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.HolidayContentActivity;
import com.gardatro.samara.activity.LineContentActivity;
import com.gardatro.samara.activity.RimContentActivity;
import com.gardatro.samara.activity.SearchActivity;
import com.gardatro.samara.activity.SearchContentActivity;
import com.gardatro.samara.activity.TrafficContentActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.url.D;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;

import static com.gardatro.samara.Live.click;
import static com.gardatro.samara.Live.start;
import static com.gardatro.samara.RimAllActivityTest.cut;
import static com.gardatro.samara.RimAllActivityTest.endShown;
import static com.gardatro.samara.RimAllActivityTest.rows;
import static com.gardatro.samara.RimAllActivityTest.served;
import static com.gardatro.samara.RimAllActivityTest.tapOnHome;
import static com.gardatro.samara.RimAllActivityTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Live.server();
    }

    private static SearchContentActivity results(String query) {
        // Starts the results screen directly with the query in the search extra, without passing
        // through SearchActivity.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SearchContentActivity.class).putExtra("search", query);
        return start(SearchContentActivity.class, it);
    }

    /** The results of a query with at most 3 hits, once the empty page 2 has dropped the footer. */
    private static SearchContentActivity few(String query) {
        SearchContentActivity content = results(query);
        RecyclerView list = list(content);
        // First waits for more than the footer row, then scrolls to the end so page 2 is
        // requested.
        Live.await("the results", () -> list.getAdapter().getItemCount() > 1);
        toEnd(list);
        // The empty page 2 removes the footer, leaving only the result rows. The check is equality
        // with 3, so a query with any other number of hits makes this wait time out.
        Live.await("the footer to go", () -> list.getAdapter().getItemCount() == 3);
        return content;
    }

    private static RecyclerView list(Activity content) {
        // The results list has the id refresh_view, unlike the recycler_view of the rim screens.
        return content.findViewById(R.id.refresh_view);
    }

    private static String page(String query, int index) throws Exception {
        // The query is URL-encoded as UTF-8 so the path matches the one actually requested for
        // Chinese text; the page size is fixed at 10.
        return "GetSearch?cityid=7&strwhere=" + URLEncoder.encode(query, "UTF-8") + "&pagesize=10&pageindex=" + index;
    }

    /** Taps result row position and returns the screen it starts. */
    private static Intent open(Activity content, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws if the position is off screen.
        click(list(content).findViewHolderForAdapterPosition(position).itemView);
        // Takes the next started intent from the shadow's queue, so each tap must be read back
        // before the next one.
        return shadowOf(content).getNextStartedActivity();
    }

    private static void assertOpens(Intent it, Class<?> screen, int typeId, int id) {
        assertEquals(screen.getName(), it.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison instead of matching 0.
        assertEquals(typeId, it.getIntExtra("typeId", -1));
        assertEquals(id, it.getIntExtra("id", -1));
    }

    @Test
    public void searchBarOpensSearchAndATypedQueryListsItsResults() throws Exception {
        Intent it = tapOnHome(R.id.rl_search);
        SearchActivity search = start(SearchActivity.class, it);
        GridView grid = search.findViewById(R.id.gv_search);
        AutoCompleteTextView auto = search.findViewById(R.id.auto);
        // The grid gets its adapter only once the vocabulary answer arrives; the grid and the
        // auto-complete then both hold 10 words.
        Live.await("the vocabulary", () -> grid.getAdapter() != null);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals(10, auto.getAdapter().getCount());
        assertEquals("广场", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_search_title)).getText().toString());
        // Tapping a word starts the results for it. The history checked after the typed query
        // below holds only the typed word, so grid taps are not kept.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("广场", shadowOf(search).getNextStartedActivity().getStringExtra("search"));

        auto.setText("伏尔加");
        click(search.findViewById(R.id.iv_search));
        it = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchContentActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("伏尔加", it.getStringExtra("search"));
        // The typed query is stored under searched once it is submitted.
        assertEquals("伏尔加", App.getString("searched"));

        SearchContentActivity content = start(SearchContentActivity.class, it);
        assertEquals("伏尔加", ((TextView) content.findViewById(R.id.tv_search_head)).getText().toString());
        // 6 is the 5 results plus the footer row.
        Live.await("the 5 results", () -> list(content).getAdapter().getItemCount() == 6);
        assertTrue(served(page("伏尔加", 1)) > 0);
        assertEquals(Arrays.asList("伏尔加河畔两日游", "伏尔加河游船线"), rows(list(content), R.id.tv_line_title).subList(0, 2));
        assertEquals("精选线路", rows(list(content), R.id.tv_txt).get(0));
    }

    @Test
    public void typedQueriesJoinTheHistoryEmptyOnesDoNot() {
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        AutoCompleteTextView auto = search.findViewById(R.id.auto);
        auto.setText("伏尔加");
        click(search.findViewById(R.id.iv_search));
        assertEquals("伏尔加", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
        auto.setText("教堂");
        // The keyboard's search action submits like the button does. Each kept query is appended
        // to the history after a # separator.
        auto.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("教堂", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
        assertEquals("伏尔加#教堂", App.getString("searched"));
        // an empty query still opens the results but is not kept
        auto.setText("");
        click(search.findViewById(R.id.iv_search));
        assertEquals("", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
        assertEquals("伏尔加#教堂", App.getString("searched"));
    }

    @Test
    public void resultsPageUntilEmptyAndTheEndRowFollowsTheCount() throws Exception {
        // 14 results: page 2 brings 4, page 3 is empty, more than 3 shown: the end row shows
        RecyclerView river = list(results("河"));
        // 11 is the 10 rows of page 1 plus the footer; after page 2, 15 is the 14 results plus the
        // footer.
        Live.await("page 1", () -> river.getAdapter().getItemCount() == 11);
        toEnd(river);
        Live.await("page 2", () -> river.getAdapter().getItemCount() == 15);
        toEnd(river);
        Live.await("the end row", () -> endShown(river));
        // Confirms that the end row followed a real request for page 3.
        assertTrue(served(page("河", 3)) > 0);
        // 3 results: the empty page 2 hides the footer
        few("museum");
        assertTrue(served(page("museum", 2)) > 0);
    }

    @Test
    public void failedSearchShowsARetryViewAndAFailedPageIsAskedAgain() throws Exception {
        // Every GetSearch request fails from the start, so page 1 shows the retry text; good keeps
        // the working client for the retry.
        OkHttpClient good = cut("GetSearch");
        RecyclerView river = list(results("河"));
        Live.await("the error view", () -> Live.texts(river).equals(Collections.singletonList("网络错误，点击重新加载")));
        OkHttpUtils.initClient(good);
        // The retry text is the first child of the list's only row.
        click(((ViewGroup) river.getChildAt(0)).getChildAt(0));
        Live.await("page 1", () -> river.getAdapter().getItemCount() == 11);

        // Only page-2 requests are cut now, because page 1 is already loaded. asked is read before
        // the failing scroll, and after the retry it must have grown by exactly one.
        cut("pageindex=2");
        int asked = served(page("河", 2));
        toEnd(river);
        Live.await("the failed footer", () -> {
            // Position 10 is the footer after the ten page-1 rows. Its fail view becomes visible
            // when page 2 fails, and tapping the footer asks for the page again.
            RecyclerView.ViewHolder footer = river.findViewHolderForAdapterPosition(10);
            return footer != null && footer.itemView.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE;
        });
        OkHttpUtils.initClient(good);
        click(river.findViewHolderForAdapterPosition(10).itemView);
        Live.await("page 2", () -> river.getAdapter().getItemCount() == 15);
        assertEquals(asked + 1, served(page("河", 2)));
    }

    @Test
    public void aResultOpensTheDetailScreenOfItsType() {
        SearchContentActivity beer = few("啤酒");
        // Each row's label gives its type, and the expected screen follows from it. A line opens
        // LineContentActivity, while both food and holiday open HolidayContentActivity with their
        // own type.
        assertEquals(Arrays.asList("精选线路", "特色美食", "节日风情"), rows(list(beer), R.id.tv_txt));
        assertOpens(open(beer, 0), LineContentActivity.class, D.TYPE_Line, 8);
        assertOpens(open(beer, 1), HolidayContentActivity.class, D.TYPE_FOOD, 11);
        assertOpens(open(beer, 2), HolidayContentActivity.class, D.TYPE_HOLIDAY, 10);
        View holiday = list(beer).findViewHolderForAdapterPosition(2).itemView;
        // A holiday row hides the been-to counter, and its counter text ends in 人喜欢 rather than
        // the 人想去 a shop row shows.
        assertEquals(false, holiday.findViewById(R.id.tv_line_gone).isShown());
        assertTrue(((TextView) holiday.findViewById(R.id.tv_line_love)).getText().toString().endsWith("人喜欢"));

        SearchContentActivity train = few("火车");
        // Hotel and shop rows open RimContentActivity. Traffic opens TrafficContentActivity and
        // also passes the whole row bean as beans, whose way and way name are checked.
        assertOpens(open(train, 0), RimContentActivity.class, D.TYPE_HOTEL, 7);
        assertOpens(open(train, 1), RimContentActivity.class, D.TYPE_SHOP, 11);
        Intent traffic = open(train, 2);
        assertOpens(traffic, TrafficContentActivity.class, D.TYPE_TRAFFIC, 4);
        RimBean.DsBean bean = (RimBean.DsBean) traffic.getSerializableExtra("beans");
        assertEquals(4, bean.getWay());
        assertEquals("火车 Поезд", bean.getWayName());
    }

    @Test
    public void aCounterTapSendsSetGoToOnce() throws Exception {
        SearchContentActivity train = few("火车");
        View shop = list(train).findViewHolderForAdapterPosition(1).itemView;
        TextView love = shop.findViewById(R.id.tv_line_love);
        TextView gone = shop.findViewById(R.id.tv_line_gone);
        // The starting count is parsed from the row's text, so the test holds for whatever count
        // the answer contains.
        int loves = Integer.parseInt(love.getText().toString().replace("人想去", ""));
        // The shop goes to SetGoTo with service typeid 4, matching the type table checked in
        // RulesTest.
        String loveUrl = "SetGoTo?typeid=4&id=11&loveto=1&beento=0";
        String goneUrl = "SetGoTo?typeid=4&id=11&loveto=0&beento=1";
        int loveSent = served(loveUrl);
        int goneSent = served(goneUrl);
        click(love);
        // The shown count rises at once on the tap, before the request is seen as served.
        assertEquals((loves + 1) + "人想去", love.getText().toString());
        Live.await("the want-to-go count", () -> served(loveUrl) == loveSent + 1);
        click(love);
        // A second tap is refused with this toast; the final count check confirms it sent nothing.
        assertEquals("你已经点赞过", ShadowToast.getTextOfLatestToast());
        click(gone);
        Live.await("the been-to count", () -> served(goneUrl) == goneSent + 1);
        // Leaves time for a late second want-to-go request to arrive before checking that the
        // count is still exactly one more than before.
        Thread.sleep(300);
        assertEquals(loveSent + 1, served(loveUrl));
    }
}
