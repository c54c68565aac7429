/*
 * Robolectric tests that start each detail screen with the intent its caller would send, wait on
 * the main looper until content has arrived, and then check the texts shown, the intents that taps
 * start and the request URIs that ContentServer records. The helpers build typeId/id intents, step
 * the main looper in 20 ms slices inside Live.await, collect texts from a view tree and send
 * synthetic taps. Some tests override an answer by putting a body, or null, into
 * ContentServer.ANSWERS under a request path. tearDown clears those entries so an override never
 * reaches a later test.
 */
package com.gardatro.samara;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.gardatro.samara.activity.AroundActivity;
import com.gardatro.samara.activity.HolidayContentActivity;
import com.gardatro.samara.activity.LineContentActivity;
import com.gardatro.samara.activity.LookMoreActivity;
import com.gardatro.samara.activity.PicActivity;
import com.gardatro.samara.activity.ReGeocoderActivity;
import com.gardatro.samara.activity.RimContentActivity;
import com.gardatro.samara.activity.TrafficContentActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.preimg.ImageInfo;
import com.gardatro.samara.preimg.ImagePreviewActivity;
import com.gardatro.samara.save.LineContentActivity2;
import com.gardatro.samara.save.SceneryContentActivity2;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.HttpUtil;
import com.gardatro.samara.util.UtilScreen;
import com.gardatro.samara.util.XJson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static com.gardatro.samara.Live.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screens, started with the intents their callers send. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() {
        Live.server();
    }

    @After
    public void tearDown() {
        // Without this, an empty or null answer put by one test would still be served to the next
        // test that asks for the same path.
        ContentServer.ANSWERS.clear();
    }

    /** The path a URL asks the content service for. */
    static String path(String url) {
        // Keeps only the path and drops the scheme, host and query string, which matches how
        // ANSWERS is keyed in these tests, for example "/WebService.asmx/GetLine".
        return java.net.URI.create(url).getPath();
    }

    static Intent intent(Class<?> cls, int typeId, int id) {
        // Both extras are ints, so a screen reading them with getIntExtra gets the exact typeId
        // and id passed here.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("typeId", typeId).putExtra("id", id);
    }

    /** Idles with the clock running, so that layout passes happen. */
    static void await(String what, java.util.function.BooleanSupplier cond) {
        Live.await(what, () -> {
            // The condition is checked only after each 20 ms step, so delayed posts and layout run
            // before every check; Live.await decides how many steps to allow.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return cond.getAsBoolean();
        });
    }

    static void loaded(Activity a) {
        // The loading view going GONE is the sign that the detail answer was applied; the
        // empty-answer test checks the opposite, that it stays VISIBLE.
        await("the detail", () -> a.findViewById(R.id.loading_view).getVisibility() == View.GONE);
    }

    static List<String> texts(Activity a) {
        // Reads from the decor view, so texts anywhere in the activity's window count, not only
        // those under the content view.
        return Live.texts(a.getWindow().getDecorView());
    }

    /** Each text is shown (blank edges aside). */
    static void shows(List<String> t, String... want) {
        for (String w : want) {
            // Matching is on the trimmed whole text, not a substring, so "431人想去" does not satisfy
            // a wanted "31人想去"; the failure message prints the full list.
            assertTrue(w + " in " + t, t.stream().anyMatch(x -> x.trim().equals(w)));
        }
    }

    static Intent next(Activity a) {
        // The shadow hands each started intent out once, so every call returns the next one or
        // null, and assertNull(next(a)) proves nothing was started since the last call.
        return shadowOf(a).getNextStartedActivity();
    }

    /** A finger tap at x, y of the view. */
    /** Day 1 has three stops, day 2 two: each day's first stop carries the day header. */
    static void listsTwoDays(Adapter ad) {
        // Used after a first load and again after a reload, so a trip listed twice would fail this
        // count of 5.
        assertEquals(5, ad.getCount());
        int[] types = {1, 0, 0, 1, 0};
        for (int i = 0; i < 5; i++) {
            // Rows 0 and 3 have view type 1: day 1 fills rows 0 to 2 and day 2 starts at row 3.
            assertEquals(types[i], ad.getItemViewType(i));
        }
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 10 ms apart with no meta state, which the view's touch
        // handling reads as a tap rather than a drag or long press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click to the looper after UP, so idling here runs the click handler
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean requested(String uri) {
        // The match is on the whole path and query string, so a parameter with a changed order or
        // value counts as not requested.
        return ContentServer.requests().contains(uri);
    }

    @Test
    public void rimContentShowsTheSceneryAndOpensItsLinks() {
        RimContentActivity a = start(RimContentActivity.class, intent(RimContentActivity.class, D.TYPE_VIEW, 1));
        loaded(a);
        PullToZoomScrollViewEx scroll = a.findViewById(R.id.scroll_view);
        // The zoom header shows once the detail has loaded; later it is also the tap target that
        // opens the picture list.
        assertTrue(scroll.getZoomView().isShown());
        List<String> t = texts(a);
        shows(t, "520人去过", "430人想去", "14张照片", "伏尔加河堤岸", "Volga Embankment", "市中心",
                "自然风光", "免费", "河岸大道1号", "长达数公里的河岸步道，夏天有沙滩和露天咖啡。");
        // No opening time for this place, and no booking URL for sceneries.
        assertFalse(t.contains("开放时间"));
        assertFalse(t.contains("在线预订"));
        assertTrue(a.findViewById(R.id.map_view).isShown());

        // The more button hands the introduction over as HTML; the image tag in it shows that
        // picture markup reaches LookMoreActivity.
        click(a.findViewById(R.id.btn_more));
        Intent more = next(a);
        assertEquals(LookMoreActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getStringExtra("introduct").contains("<img src=\"https://gl.tourguide.example/Upload/scenery/1.jpg\"/>"));
        LookMoreActivity look = start(LookMoreActivity.class, more);
        assertEquals("伏尔加河堤岸", ((TextView) look.findViewById(R.id.tv_circuitTitle)).getText().toString());
        // The WebView shadow keeps the last data given to loadDataWithBaseURL, so the HTML the
        // screen rendered can be inspected without drawing it.
        String html = shadowOf((android.webkit.WebView) look.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("长达数公里的河岸步道") && html.contains("scenery/1.jpg"));

        click(a.findViewById(R.id.ll_2));
        Intent around = next(a);
        assertEquals(AroundActivity.class.getName(), around.getComponent().getClassName());
        // The "around" link sends the item's coordinates as one "lat,lng" string and asks for
        // hotels near this scenery.
        assertEquals("53.2000,50.0960", around.getStringExtra("jingwei"));
        assertEquals(D.TYPE_HOTEL, around.getIntExtra("typeId", 0));

        click(scroll.getZoomView());
        Intent pics = next(a);
        assertEquals(PicActivity.class.getName(), pics.getComponent().getClassName());
        assertEquals(1, pics.getIntExtra("id", 0));
        assertEquals("伏尔加河堤岸", pics.getStringExtra("name"));

        click(a.findViewById(R.id.iv_map));
        Intent map = next(a);
        assertEquals(ReGeocoderActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets a list of beans; its first one carries the same coordinate string as
        // the around link.
        assertEquals("53.2000,50.0960", ((List<RimBean.DsBean>) map.getSerializableExtra("beans")).get(0).getLAL());

        TextView love = a.findViewById(R.id.tv_xinw);
        // One tap raises the want-to-go count from 430 to 431 and turns the view unclickable, so a
        // second tap cannot count again.
        click(love);
        assertEquals("431人想去", love.getText().toString());
        assertFalse(love.isClickable());
        // Polled with Live.await rather than asserted at once, so the check does not depend on
        // when the request reaches ContentServer; loveto=1 with beento=0 marks a want-to-go tap.
        Live.await("SetGoTo", () -> requested("/WebService.asmx/SetGoTo?typeid=2&id=1&loveto=1&beento=0"));
    }

    @Test
    public void rimContentFieldsFollowTheType() {
        RimContentActivity hotel = start(RimContentActivity.class, intent(RimContentActivity.class, D.TYPE_HOTEL, 2));
        loaded(hotel);
        List<String> t = texts(hotel);
        // Hotels: star class as the type, the price in the time row, services and booking shown.
        shows(t, "大剧院酒店", "酒店类型", "五星级", "房价　　", "6900卢布起", "酒店服务", "在线预订");
        click(hotel.findViewById(R.id.tv_reserve));
        // The booking row opens its URL as the intent's data, so getDataString returns it
        // unchanged.
        assertEquals("https://www.tourguide.example/hotel", next(hotel).getDataString());

        RimContentActivity play = start(RimContentActivity.class, intent(RimContentActivity.class, D.TYPE_ENTERTAIN, 1));
        loaded(play);
        t = texts(play);
        // Entertainment: no map, region, type or "around"; the programme row instead.
        shows(t, "歌剧芭蕾舞剧院", "19:00开演", "娱乐项目");
        assertFalse(t.contains("所在区域") || t.contains("娱乐类型") || t.contains("周边"));
        // isShown is false when the map view or any parent is hidden, so this holds however the
        // entertainment layout hides it.
        assertFalse(play.findViewById(R.id.map_view).isShown());
    }

    @Test
    public void lineContentListsTheDaysAndTheirStops() {
        LineContentActivity a = start(LineContentActivity.class, intent(LineContentActivity.class, D.TYPE_Line, 1));
        loaded(a);
        List<String> t = texts(a);
        shows(t, "310人想去", "230人去过", "伏尔加河畔两日游", "线路主题：经典线路", "行程天数：2天");
        ListView lv = a.findViewById(R.id.lv_sline);
        // The trip adapter is set separately from the header, so it is awaited even after loaded()
        // has returned.
        await("the trip", () -> lv.getAdapter() != null);
        Adapter ad = lv.getAdapter();
        listsTwoDays(ad);
        // getView with a null convertView builds a fresh row, so its texts can be read without
        // laying out the ListView.
        List<String> first = Live.texts(ad.getView(0, null, lv));
        shows(first, "-行程安排-", "第1天", "伏尔加河堤岸", "自然风光");
        List<String> second = Live.texts(ad.getView(1, null, lv));
        shows(second, "河口码头", "下午从码头乘船看两河交汇。");
        List<String> day2 = Live.texts(ad.getView(3, null, lv));
        shows(day2, "第2天");
        // Only row 0 carries the schedule title; the day-2 header shows its day number alone.
        assertFalse(day2.contains("-行程安排-"));
    }

    @Test
    public void trafficContentShowsTheBeanItGets() {
        // RimTHActivity's list hands the tapped row itself over as "beans".
        List<RimBean.DsBean> rows = XJson.getJsonResult(HttpUtil.getResultFromUrl(D.getRimTypeUri(D.TYPE_TRAFFIC, 0, 1, 0)), RimBean.DsBean[].class);
        // rows.get(1) is the item with id 2 and rows.get(0) the item with id 1, matching the ids
        // put in each intent.
        Intent it = intent(TrafficContentActivity.class, D.TYPE_TRAFFIC, 2).putExtra("beans", rows.get(1));
        TrafficContentActivity a = start(TrafficContentActivity.class, it);
        List<String> t = texts(a);
        shows(t, "市内公交 Автобус", "300人去过", "50人想去", "公交线路覆盖全城，车票上车购买。");
        TextView gone = a.findViewById(R.id.tv_zuw);
        click(gone);
        // The been-there tap raises 300 to 301; the request that follows carries beento=1 and
        // loveto=0.
        assertEquals("301人去过", gone.getText().toString());
        Live.await("SetGoTo", () -> requested("/WebService.asmx/SetGoTo?typeid=8&id=2&loveto=0&beento=1"));
        click(a.findViewById(R.id.btn_more));
        Intent more = next(a);
        assertEquals("市内公交 Автобус", more.getStringExtra("name"));
        assertTrue(more.getStringExtra("introduct").contains("<img"));

        // Way 1 (river transport) gets its own title.
        TrafficContentActivity river = start(TrafficContentActivity.class,
                intent(TrafficContentActivity.class, D.TYPE_TRAFFIC, 1).putExtra("beans", rows.get(0)));
        shows(texts(river), "河运 Речной транспорт");
        // Only way 1 shows the city map.
        assertEquals(View.VISIBLE, river.findViewById(R.id.tiv_map).getVisibility());
        // Compares the two screens started in this test: the river item shows the map and the bus
        // item does not.
        assertEquals(View.GONE, a.findViewById(R.id.tiv_map).getVisibility());
    }

    @Test
    public void holidayShowsRelatedAndItsOwnPictures() {
        HolidayContentActivity a = start(HolidayContentActivity.class, intent(HolidayContentActivity.class, D.TYPE_HOLIDAY, 3));
        loaded(a);
        List<String> t = texts(a);
        shows(t, "280人喜欢", "3张照片", "谢肉节", "2月底-3月初");
        String html = shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // The holiday HTML carries the introduction text without any image tag, unlike the scenery
        // introduction checked earlier.
        assertTrue(html, html.contains("吃布林饼、烧草人，送别冬天。") && !html.contains("<img"));
        AdapterView<?> gv = a.findViewById(R.id.gv_holiday);
        await("the related grid", () -> gv.getAdapter() != null);
        // Page 1 less this holiday, at most eight.
        assertEquals(8, gv.getAdapter().getCount());
        // Position 2 holds the item with id 4, because this holiday's own row is left out of the
        // related list.
        assertEquals(4, ((RimBean.DsBean) gv.getAdapter().getItem(2)).getID());
        // Passes no view, position 2 and row id 2, enough to run the grid's item-click listener.
        gv.performItemClick(null, 2, 2);
        Intent other = next(a);
        assertEquals(4, other.getIntExtra("id", 0));
        // Opening another holiday finishes this screen, so the holiday details replace one another
        // rather than stack.
        assertTrue(a.isFinishing());

        click(a.findViewById(R.id.iv_line_zoom));
        Intent it = next(a);
        assertEquals(PicActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("谢肉节", it.getStringExtra("name"));
        PicActivity pics = start(PicActivity.class, it);
        RecyclerView rv = pics.findViewById(R.id.recyclerview_around);
        // A holiday's pictures are asked for with did=3, and they are its own.
        await("the pictures", () -> rv.getAdapter() != null && requested("/WebService.asmx/GetRFoodImg?did=3&id=3&pagesize=10&pageindex=2"));
        // Both page 1 and page 2 were asked for with the holiday's did and id, so the picture list
        // kept paging after the first answer.
        assertTrue(requested("/WebService.asmx/GetRFoodImg?did=3&id=3&pagesize=10&pageindex=1"));
        await("its picture", () -> requested("/Upload/holiday/3_1.jpg"));
        // Fewer than 12 pictures and no next page: the footer goes away.
        await("the end", () -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void picturesLoadMoreAndOpenThePreview() {
        PicActivity a = start(PicActivity.class, intent(PicActivity.class, D.TYPE_VIEW, 1).putExtra("name", "伏尔加河堤岸"));
        RecyclerView rv = a.findViewById(R.id.recyclerview_around);
        await("page 1", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals("伏尔加河堤岸", ((TextView) a.findViewById(R.id.tv_around)).getText().toString());
        // 14 pictures: page 2 adds 4, page 3 is empty and the end footer shows.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        await("page 2", () -> rv.getAdapter().getItemCount() == 15);
        rv.scrollToPosition(14);
        await("the end", () -> requested("/WebService.asmx/GetSceneryImg?id=1&pagesize=10&pageindex=3")
                && Live.texts(rv).contains("没有更多了"));
        // Still 15 after the empty page 3, so the end footer takes the loading footer's place
        // instead of adding a row.
        assertEquals(15, rv.getAdapter().getItemCount());

        rv.scrollToPosition(0);
        // Scrolling back rebinds row 1 to a new view, so the bounds checked below must come from
        // the thumbnail bound now.
        await("row 1", () -> rv.findViewHolderForAdapterPosition(1) != null);
        View thumb = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic);
        thumb.performClick();
        Intent it = next(a);
        assertEquals(ImagePreviewActivity.class.getName(), it.getComponent().getClassName());
        // CURRENT_ITEM is the adapter position of the tapped thumbnail, which the preview counter
        // shows one-based.
        assertEquals(1, it.getIntExtra("CURRENT_ITEM", -1));
        List<ImageInfo> infos = (List<ImageInfo>) it.getSerializableExtra("IMAGE_INFO");
        assertEquals(14, infos.size());
        // The preview starts from the tapped thumbnail's bounds, after views were recycled.
        int[] at = new int[2];
        thumb.getLocationInWindow(at);
        assertEquals(at[0], infos.get(1).imageViewX);
        // The preview's y is window-relative minus the status bar height, while x and width are
        // taken as they are.
        assertEquals(at[1] - UtilScreen.getStatusHeight(a), infos.get(1).imageViewY);
        assertEquals(thumb.getWidth(), infos.get(1).imageViewWidth);
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, it);
        TextView counter = preview.findViewById(R.id.tv_preview_pager);
        // Position 1 of 14 displays as "2/14"; after setCurrentItem(13) the counter follows the
        // page change to "14/14".
        assertEquals("2/14", counter.getText().toString());
        ((ViewPager) preview.findViewById(R.id.vp_preview)).setCurrentItem(13);
        assertEquals("14/14", counter.getText().toString());
    }

    @Test
    public void aroundListsNearestFirstAndOpensTheDetail() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), AroundActivity.class)
                .putExtra("jingwei", "53.2000,50.0960").putExtra("typeId", D.TYPE_VIEW);
        AroundActivity a = start(AroundActivity.class, it);
        RecyclerView rv = a.findViewById(R.id.recyclerview_around);
        // Waits for all 12 places and at least two laid-out rows, since the next lines read view
        // holders 0 and 1.
        await("the places", () -> rv.getAdapter().getItemCount() == 12 && rv.getChildCount() > 1);
        // The nearby request sends the fixed city, the type and the coordinates exactly as the
        // intent gave them.
        assertTrue(requested("/WebService.asmx/getUserNearProduct?cityid=7&typeid=1&jingwei=53.2000,50.0960"));
        assertEquals("热门景点", ((TextView) a.findViewById(R.id.tv_around)).getText().toString());
        // The place at jingwei itself, then the next nearest.
        shows(Live.texts(rv.findViewHolderForAdapterPosition(0).itemView), "伏尔加河堤岸");
        shows(Live.texts(rv.findViewHolderForAdapterPosition(1).itemView), "荣耀广场");
        android.graphics.Rect r = new android.graphics.Rect();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).getGlobalVisibleRect(r);
        // The tap is dispatched from the root view at the row's on-screen centre, so it passes
        // through every parent's touch handling rather than calling the row's click directly.
        touch(rv.getRootView(), r.exactCenterX(), r.exactCenterY());
        Intent detail = next(a);
        assertEquals(RimContentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(D.TYPE_VIEW, detail.getIntExtra("typeId", 0));
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void mapInfoWindowOpensTheDetailOrClosesOnItsOwnItem() {
        // RimAllActivity's map button: the page's items and the type, no "id".
        List<RimBean.DsBean> rows = XJson.getJsonResult(HttpUtil.getResultFromUrl(D.getRimTypeUri(D.TYPE_HOTEL, 0, 1, 0)), RimBean.DsBean[].class);
        // subList(2, 3) keeps just the third hotel of page 1, the one with id 3.
        ArrayList<RimBean.DsBean> one = new ArrayList<>(rows.subList(2, 3));
        // An item with no location gets no marker and leaves the centre on the located one.
        one.add(new RimBean.DsBean());
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ReGeocoderActivity.class)
                .putExtra("beans", one).putExtra("typeId", D.TYPE_HOTEL);
        ReGeocoderActivity a = start(ReGeocoderActivity.class, it);
        // The helper returns the info window's root under the map, so clicking it hits the
        // window's own listener.
        View window = openInfoWindow(a);
        shows(Live.texts(window), "河港商务酒店", "River Port Business Hotel");
        click(window);
        Intent detail = next(a);
        assertEquals(RimContentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0));
        assertEquals(D.TYPE_HOTEL, detail.getIntExtra("typeId", 0));

        // From a detail's map button ("id" of that item), the window closes the map instead.
        ReGeocoderActivity own = start(ReGeocoderActivity.class, new Intent(it).putExtra("id", 3));
        click(openInfoWindow(own));
        assertNull(next(own));
        assertTrue(own.isFinishing());
    }

    /** Taps the map just above its centre, where the camera put the only marker. */
    private static View openInfoWindow(Activity a) {
        View map = a.findViewById(R.id.map);
        // The map must be measured before its centre can be computed; a zero width would put the
        // tap at the top-left corner.
        await("the map", () -> map.getWidth() > 0);
        // Four pixels above the centre, because a marker's icon sits above its anchor point.
        touch(map, map.getWidth() / 2f, map.getHeight() / 2f - 4);
        View name = map.findViewById(R.id.tv_infowindow_cname);
        assertTrue("no info window", name != null);
        // Climbs from the name text to the map's direct child, which is the whole info window.
        while (name.getParent() != map) {
            name = (View) name.getParent();
        }
        return name;
    }

    @Test
    public void olderSavedScreensShowTheirItem() {
        LineContentActivity2 line = start(LineContentActivity2.class, intent(LineContentActivity2.class, D.TYPE_Line, 2));
        ListView lv = line.findViewById(R.id.lv_sline);
        await("the line", () -> lv.getAdapter() != null && texts(line).contains("萨马拉城市三日游"));
        shows(texts(line), "行程天数：3天");
        // Eight rows for the three-day line, loaded from GetLineTrip rather than from the list
        // used by the newer screen.
        assertEquals(8, lv.getAdapter().getCount());
        assertTrue(requested("/WebService.asmx/GetLineTrip?id=2"));

        Intent it = new Intent(RuntimeEnvironment.getApplication(), SceneryContentActivity2.class)
                .putExtra("sceneryurl", D.TYPE_VIEW).putExtra("id", 4);
        SceneryContentActivity2 scenery = start(SceneryContentActivity2.class, it);
        await("the scenery", () -> texts(scenery).contains("地下掩体博物馆"));
        shows(texts(scenery), "300卢布", "330人去过", "剧院街2号");
    }
    @Test
    public void detailsThatDoNotComeLeaveTheirTapsIdle() {
        // An empty answer: the reload view stays, and taps that need the item do nothing.
        ContentServer.ANSWERS.put(path(D.getDetailUrl(D.TYPE_VIEW, 1)), "{\"ds\":[]}");
        ContentServer.ANSWERS.put(path(D.getDetailUrl(D.TYPE_HOLIDAY, 3)), "{\"ds\":[]}");
        RimContentActivity rim = start(RimContentActivity.class, intent(RimContentActivity.class, D.TYPE_VIEW, 1));
        HolidayContentActivity holiday = start(HolidayContentActivity.class, intent(HolidayContentActivity.class, D.TYPE_HOLIDAY, 3));
        Live.answered();
        assertEquals(View.VISIBLE, rim.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, holiday.findViewById(R.id.loading_view).getVisibility());
        // With no item loaded, tapping the zoom header starts nothing, which the assertNull below
        // proves.
        click(((PullToZoomScrollViewEx) rim.findViewById(R.id.scroll_view)).getZoomView());
        assertNull(next(rim));
        click(holiday.findViewById(R.id.iv_share));
        // Share builds no dialog without an item, so no dialog has been shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        TextView love = holiday.findViewById(R.id.tv_xinw);
        click(love);
        // The count tap is ignored, so the view keeps its clickable state instead of being
        // disabled as after a counted tap.
        assertTrue(love.isClickable());
    }

    @Test
    public void lineReloadAfterAFailedHeaderListsTheDaysOnce() {
        // A null answer for the header path makes the first header load fail while the trip list
        // still loads.
        ContentServer.ANSWERS.put("/WebService.asmx/GetLine", null);
        LineContentActivity a = start(LineContentActivity.class, intent(LineContentActivity.class, D.TYPE_Line, 1));
        ListView lv = a.findViewById(R.id.lv_sline);
        await("the trip", () -> lv.getAdapter() != null);
        Live.answered();
        // Kept to tell the reload's adapter apart from the first one by identity.
        Adapter first = lv.getAdapter();
        ContentServer.ANSWERS.clear();
        // With the override cleared, tapping the error view reloads both the header and the trip.
        click(a.findViewById(R.id.tv_error));
        loaded(a);
        await("the trip again", () -> lv.getAdapter() != first);
        // Exactly five rows after the reload, so the days from the first load are replaced, not
        // appended.
        listsTwoDays(lv.getAdapter());
    }

    @Test
    public void olderSceneryScreenTakesEmptyLateAndUnintroducedDetails() throws Exception {
        String detail = path(D.getDetailUrl(D.TYPE_VIEW, 1));
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SceneryContentActivity2.class)
                .putExtra("sceneryurl", D.TYPE_VIEW).putExtra("id", 1);
        // An empty ds array: the older scenery screen must start without an item to show.
        ContentServer.ANSWERS.put(detail, "{\"ds\":[]}");
        start(SceneryContentActivity2.class, it);
        Live.answered();
        ContentServer.ANSWERS.clear();
        // The screen is gone before its answer comes.
        CountDownLatch late = Live.hold(detail);
        Robolectric.buildActivity(SceneryContentActivity2.class, it).setup().pause().stop().destroy();
        // Releases the held answer only after destroy, so it is delivered to a screen that no
        // longer exists.
        late.countDown();
        Live.answered();
        // An item without its introduction shows the rest, here and on the current detail screen.
        JSONObject answer = new JSONObject(HttpUtil.getResultFromUrl(D.getDetailUrl(D.TYPE_VIEW, 1)));
        // Only the introduction field is dropped; every other field of the real answer stays in
        // place.
        answer.getJSONArray("ds").getJSONObject(0).remove("Introduce");
        ContentServer.ANSWERS.put(detail, answer.toString());
        SceneryContentActivity2 scenery = start(SceneryContentActivity2.class, it);
        // The newer detail screen gets the same answer without an introduction and must still show
        // its name and address.
        RimContentActivity rim = start(RimContentActivity.class, intent(RimContentActivity.class, D.TYPE_VIEW, 1));
        Live.answered();
        shows(texts(scenery), "伏尔加河堤岸", "河岸大道1号");
        shows(texts(rim), "伏尔加河堤岸", "河岸大道1号");
    }
}
