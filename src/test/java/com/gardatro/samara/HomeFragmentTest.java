/*
 * Drives the home tab of MainActivity under Robolectric against the local content server. It
 * covers the banner, the nine category rows, item taps, the want-to-go and been-there counters,
 * the category tiles, empty or failed answers, and banner answers that arrive after the home
 * screen is paused or destroyed. Each test starts the activity through MainActivityTest.start and
 * then polls with Live.await until the asynchronous answers are bound to views. Tests that
 * override a service answer put it into ContentServer.ANSWERS before starting the activity, and
 * tearDown clears that map so later tests get the default answers again.
 */
package com.gardatro.samara;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardatro.samara.activity.HolidayContentActivity;
import com.gardatro.samara.activity.LineContentActivity;
import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.activity.RimAllActivity;
import com.gardatro.samara.activity.RimContentActivity;
import com.gardatro.samara.activity.RimTHActivity;
import com.gardatro.samara.activity.TrafficContentActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.widget.NavImaLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Path and query prefix of the counter request that the first scenery-row item sends. Tests
     * append the loveto/beento pair and match whole strings against the request log, so the
     * parameter order here must match what the app sends.
     */
    private static final String SET_GO_TO = "/WebService.asmx/SetGoTo?typeid=2&id=1&";

    @Before
    public void setUp() {
        // Live.server wraps a start failure in IllegalStateException, so the test errors instead
        // of running with no server.
        Live.server();
    }

    @After
    public void tearDown() {
        // Removes per-test answer overrides so they cannot leak into the next test.
        ContentServer.ANSWERS.clear();
    }

    /** Item position of a home row, once the row has loaded and laid it out. */
    private static View item(Activity activity, int row, int position) {
        // RecyclerView only creates holders for laid-out positions, so this polls until the holder
        // exists. A position that is never laid out fails after Live.await's 15 s limit.
        RecyclerView rv = activity.findViewById(row);
        Live.await("row items", () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only activities
     * started by this tap. It returns null when the tap started nothing.
     */
    private static Intent opened(Activity activity, View view) {
        click(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannerAndRowsFillFromTheService() {
        MainActivity activity = MainActivityTest.start();
        NavImaLayout dots = activity.findViewById(R.id.nil_home);
        ViewPager banner = activity.findViewById(R.id.vp_home);
        // Two dots and at least one pager child mean the default banner answer, with two images,
        // has been bound. The first dot must be selected for the starting page.
        Live.await("the banner", () -> dots.getChildCount() == 2 && banner.getChildCount() > 0);
        assertTrue(dots.getChildAt(0).isSelected());
        // A banner page opens its link as an ACTION_VIEW intent, not as one of the app's own
        // screens.
        Intent ad = opened(activity, banner.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("https://www.tourguide.example/ads/cruise", ad.getDataString());
        // Every one of the nine rows must reach four items from the default answer. Visibility is
        // checked on each row's parent, because that is the view left GONE for empty rows in
        // emptyRowsHideAndAFailedBannerFallsBack.
        int[] rows = {R.id.recyclerview_xianlu, R.id.recyclerview_jiandian, R.id.recyclerview_yule,
                R.id.recyclerview_hotel, R.id.recyclerview_food, R.id.recyclerview_restaurant,
                R.id.recyclerview_shop, R.id.recyclerview_traffic, R.id.recyclerview_holiday};
        for (int row : rows) {
            RecyclerView rv = activity.findViewById(row);
            Live.await("row " + row, () -> rv.getAdapter().getItemCount() == 4);
            assertEquals(View.VISIBLE, ((View) rv.getParent()).getVisibility());
        }
        // item() waits for the holder, since the adapter count can be set before the row has laid
        // out its first item.
        assertEquals("伏尔加河畔两日游", ((TextView) item(activity, R.id.recyclerview_xianlu, 0).findViewById(R.id.tv_cname)).getText());
    }

    @Test
    public void rowItemsOpenTheirDetailScreens() {
        MainActivity activity = MainActivityTest.start();
        // Position 1 of the line row carries id 2. Both the type and the id travel as int extras,
        // and 0 is the default when an extra is missing.
        Intent line = opened(activity, item(activity, R.id.recyclerview_xianlu, 1));
        assertEquals(LineContentActivity.class.getName(), line.getComponent().getClassName());
        assertEquals(D.TYPE_Line, line.getIntExtra("typeId", 0));
        assertEquals(2, line.getIntExtra("id", 0));
        // Hotel items open RimContentActivity, not the line screen, with the hotel type and the
        // item's id.
        Intent hotel = opened(activity, item(activity, R.id.recyclerview_hotel, 0));
        assertEquals(RimContentActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals(D.TYPE_HOTEL, hotel.getIntExtra("typeId", 0));
        assertEquals(1, hotel.getIntExtra("id", 0));
        // Food rows carry their classify; traffic rows hand over the whole item as "beans".
        Intent food = opened(activity, item(activity, R.id.recyclerview_food, 0));
        assertEquals(HolidayContentActivity.class.getName(), food.getComponent().getClassName());
        assertEquals(D.TYPE_FOOD, food.getIntExtra("typeId", 0));
        assertEquals(1, food.getIntExtra("id", 0));
        assertEquals(1, food.getIntExtra("classify", 0));
        Intent traffic = opened(activity, item(activity, R.id.recyclerview_traffic, 1));
        assertEquals(TrafficContentActivity.class.getName(), traffic.getComponent().getClassName());
        // The traffic extra is read back as a Serializable RimBean.DsBean, so that class must stay
        // serializable. Item 1 has ID 2 and way 2 in the default answer.
        RimBean.DsBean beans = (RimBean.DsBean) traffic.getSerializableExtra("beans");
        assertEquals(2, beans.getID());
        assertEquals(2, beans.getWay());
        assertEquals("市内公交 Автобус", beans.getWayName());
        // Holiday items share HolidayContentActivity with food, but carry their own type.
        Intent holiday = opened(activity, item(activity, R.id.recyclerview_holiday, 0));
        assertEquals(HolidayContentActivity.class.getName(), holiday.getComponent().getClassName());
        assertEquals(D.TYPE_HOLIDAY, holiday.getIntExtra("typeId", 0));
    }

    @Test
    public void countersSendSetGoToOnce() throws InterruptedException {
        MainActivity activity = MainActivityTest.start();
        View scenery = item(activity, R.id.recyclerview_jiandian, 0);
        TextView love = scenery.findViewById(R.id.tv_love);
        TextView gone = scenery.findViewById(R.id.tv_gone);
        // Strips the label suffix to get the starting count. For example, a label reading 5 plus
        // the suffix gives 5, and after one tap the label must show 6.
        int loves = Integer.parseInt(love.getText().toString().replace("人想去", ""));
        // Baselines for each counter request. Later checks compare against these instead of
        // absolute counts, so they hold whatever the log already contained.
        int wants = count(SET_GO_TO + "loveto=1&beento=0");
        int beens = count(SET_GO_TO + "loveto=0&beento=1");
        // The label changes as soon as the tap is handled, while the matching request is only
        // awaited because it goes out on another thread.
        click(love);
        assertEquals((loves + 1) + "人想去", love.getText().toString());
        Live.await("SetGoTo loveto", () -> count(SET_GO_TO + "loveto=1&beento=0") == wants + 1);
        // A second tap on the same counter only raises a toast.
        click(love);
        assertEquals("你已经点赞过", ShadowToast.getTextOfLatestToast());
        click(gone);
        Live.await("SetGoTo beento", () -> count(SET_GO_TO + "loveto=0&beento=1") == beens + 1);
        // Gives a stray second loveto request 300 ms to arrive. The next assertion then proves
        // that exactly one was sent.
        Thread.sleep(300);
        assertEquals(wants + 1, count(SET_GO_TO + "loveto=1&beento=0"));
    }

    private static int count(String uri) {
        // Counts exact matches in the server's request log while holding the log's own lock.
        synchronized (ContentServer.requests()) {
            return Collections.frequency(ContentServer.requests(), uri);
        }
    }

    @Test
    public void tilesOpenTheCategoryLists() {
        MainActivity activity = MainActivityTest.start();
        // Tiles and typeIds are paired by index, so both arrays must keep the same order.
        int[] tiles = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3, R.id.ll_home_4,
                R.id.ll_home_5, R.id.ll_home_6, R.id.ll_home_7, R.id.ll_home_8};
        int[] typeIds = {D.TYPE_Line, D.TYPE_VIEW, D.TYPE_HOTEL, D.TYPE_DINING, D.TYPE_SHOP, D.TYPE_ENTERTAIN, D.TYPE_TRAFFIC, D.TYPE_HOLIDAY};
        for (int i = 0; i < tiles.length; i++) {
            Intent it = opened(activity, activity.findViewById(tiles[i]));
            // Tiles 0, 1, 2 and 4 must open RimAllActivity, and the rest RimTHActivity. For
            // example, i = 3 expects RimTHActivity with the value at typeIds[3].
            boolean all = i == 0 || i == 1 || i == 2 || i == 4;
            assertEquals((all ? RimAllActivity.class : RimTHActivity.class).getName(), it.getComponent().getClassName());
            assertEquals(typeIds[i], it.getIntExtra("typeId", 0));
        }
    }

    @Test
    public void emptyRowsHideAndAFailedBannerFallsBack() {
        // A null answer for the banner path. The test then expects the banner to fall back to one
        // page that opens nothing, with its dots hidden.
        ContentServer.ANSWERS.put("/VoteService.asmx/GetAppFigure2", null);
        // ds1's first item has no picture; ds3 (hotels) and ds7 (traffic, by way name) have items.
        ContentServer.ANSWERS.put("/WebService.asmx/GetIsTop", "{\"ds\":[{\"ds1\":[{\"ID\":1,\"Title\":\"A\"}],"
                + "\"ds2\":[],\"ds3\":[{\"ID\":1,\"CTitle\":\"H\",\"ImgPic\":\"1.jpg\"}],\"ds4\":[],\"ds5\":[],"
                + "\"ds6\":[],\"ds7\":[{\"ID\":1,\"Way\":1,\"WayName\":\"W\"}],\"ds8\":[],\"ds9\":[]}]}");
        MainActivity activity = MainActivityTest.start();
        NavImaLayout dots = activity.findViewById(R.id.nil_home);
        RecyclerView hotel = activity.findViewById(R.id.recyclerview_hotel);
        // Waits for both answers together: the dots gone after the banner request, and one hotel
        // item after GetIsTop.
        Live.await("both answers", () -> dots.getVisibility() == View.GONE && hotel.getAdapter().getItemCount() == 1);
        ViewPager banner = activity.findViewById(R.id.vp_home);
        assertEquals(1, banner.getAdapter().getCount());
        // A tap on the fallback page must start no activity, so opened() returns null.
        assertNull(opened(activity, banner.getChildAt(0)));
        // Seven rows are expected hidden. This includes the line row, whose only item has no
        // picture. Hotels and traffic stay visible.
        int[] hidden = {R.id.recyclerview_xianlu, R.id.recyclerview_jiandian, R.id.recyclerview_yule,
                R.id.recyclerview_food, R.id.recyclerview_restaurant, R.id.recyclerview_shop, R.id.recyclerview_holiday};
        for (int row : hidden) {
            assertEquals(View.GONE, ((View) activity.findViewById(row).getParent()).getVisibility());
        }
        assertEquals(View.VISIBLE, ((View) hotel.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.recyclerview_traffic).getParent()).getVisibility());

        // An answer with no banner falls back the same way.
        ContentServer.ANSWERS.put("/VoteService.asmx/GetAppFigure2", "[]");
        // A second activity, this time against an empty array. It must end the same way: dots gone
        // and a single fallback page.
        MainActivity empty = MainActivityTest.start();
        NavImaLayout none = empty.findViewById(R.id.nil_home);
        Live.await("the empty banner", () -> none.getVisibility() == View.GONE);
        assertEquals(1, empty.<ViewPager>findViewById(R.id.vp_home).getAdapter().getCount());
    }

    @Test
    public void aRowOfElevenBindsItsLastItem() {
        StringBuilder items = new StringBuilder();
        // Builds eleven scenery items. For example, n = 3 appends
        // {"ID":3,"CTitle":"S3","ImgPic":"3.jpg"}, with a comma before every item after the first.
        for (int n = 1; n <= 11; n++) {
            items.append(n > 1 ? "," : "").append("{\"ID\":").append(n).append(",\"CTitle\":\"S").append(n)
                    .append("\",\"ImgPic\":\"").append(n).append(".jpg\"}");
        }
        ContentServer.ANSWERS.put("/WebService.asmx/GetIsTop", "{\"ds\":[{\"ds1\":[],\"ds2\":[" + items
                + "],\"ds3\":[],\"ds4\":[],\"ds5\":[],\"ds6\":[],\"ds7\":[],\"ds8\":[],\"ds9\":[]}]}");
        MainActivity activity = MainActivityTest.start();
        RecyclerView rv = activity.findViewById(R.id.recyclerview_jiandian);
        Live.await("the row", () -> rv.getAdapter().getItemCount() == 11);
        // Position 10 is not laid out until the list scrolls to it, so its holder is awaited only
        // after scrollToPosition.
        rv.scrollToPosition(10);
        DetailScreensTest.await("item 11", () -> rv.findViewHolderForAdapterPosition(10) != null);
        View last = rv.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("S11", ((TextView) last.findViewById(R.id.tv_cname)).getText().toString());
        TextView love = last.findViewById(R.id.tv_love);
        // The answer gives this item no count, so one tap is expected to show 1 with the suffix.
        click(love);
        assertEquals("1人想去", love.getText().toString());
    }

    @Test
    public void bannerAnswersAfterLeavingTheHomeChangeNothing() {
        // Answered while the home is paused: its pages turn only once it is back in front.
        CountDownLatch banner = Live.hold("GetAppFigure2");
        // Live.hold blocks the banner request inside OkHttpUtils' client, so its answer can only
        // arrive after the activity is paused.
        ActivityController<MainActivity> away = Robolectric.buildActivity(MainActivity.class).setup().pause();
        banner.countDown();
        // Waits until both OkHttp clients have no running or queued calls and the main looper has
        // run the callbacks.
        Live.answered();
        ViewPager pager = away.get().findViewById(R.id.vp_home);
        // The answer still sets the pager's adapter while paused, and that adapter reports
        // Integer.MAX_VALUE pages.
        assertEquals(Integer.MAX_VALUE, pager.getAdapter().getCount());
        int page = pager.getCurrentItem();
        // Ten seconds of simulated main-looper time while paused must leave the page unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(page, pager.getCurrentItem());
        away.resume();
        // After resume, four seconds of looper time must advance the pager by exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(page + 1, pager.getCurrentItem());

        // Failing after the home is gone: nothing is built for it.
        ContentServer.ANSWERS.put("/VoteService.asmx/GetAppFigure2", null);
        banner = Live.hold("GetAppFigure2");
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        banner.countDown();
        Live.answered();
        // Each of the two activities built in this test requested the banner, hence at least two
        // requests.
        assertTrue(ContentServer.requests().stream().filter(u -> u.startsWith("/VoteService.asmx/GetAppFigure2")).count() >= 2);
    }
}
