/*
 * Checks the rules the screens rest on, without starting any screen. These are the URL, title and
 * drawable rules, the answer parsers of XJson and the bean classes, the DownUtil callbacks and the
 * file cache in ImageUtil. The get helper fetches an answer synchronously with a fresh
 * OkHttpClient, so each parser sees the same body a screen would receive. Expectations are built
 * on the WS base. Each test begins from Live.server() in setUp, and the title test stores its own
 * counts under D.URL_COUNT before reading them.
 */
package com.gardatro.samara;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.gardatro.samara.activity.App;
import com.gardatro.samara.base.GooglveBean;
import com.gardatro.samara.bean.AroundBean;
import com.gardatro.samara.bean.HomeAllBean;
import com.gardatro.samara.bean.LineContentBean;
import com.gardatro.samara.bean.LineHeadBean;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.bean.SearchBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.ImageUtil;
import com.gardatro.samara.util.XJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on (url.D, the parsers, the download helpers). */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Base of the expected service URLs; the tests also fetch answers from URLs built on it.
     */
    private static final String WS = "https://gl.tourguide.example/WebService.asmx/";

    @Before
    public void setUp() {
        Live.server();
    }

    /** The answer, fetched through OkHttp as the screens fetch it. */
    private static String get(String url) {
        // Uses a new OkHttpClient per call and closes the response through try-with-resources. An
        // IOException fails the test as an AssertionError instead of being declared.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void setWantGoMapsLocalTypesToTheServiceTypes() {
        // Local ids 1..9 (view, dining, line, food, entertainment, hotel, shop, traffic, holiday);
        // an unknown id counts as a line.
        int[] service = {1, 2, 6, 1, 5, 7, 3, 4, 8, 9};
        // The index is the local type and the array value is the expected service typeid. Local 0
        // and local 3 both expect 1, and local 6 (hotel) expects 3, which the explicit hotel check
        // below repeats with the two flags swapped.
        for (int local = 0; local <= 9; local++) {
            assertEquals(WS + "SetGoTo?typeid=" + service[local] + "&id=5&loveto=1&beento=0", D.setWantGo(local, 5, 1, 0));
        }
        // Swapping loveto and beento changes only the two flags; hotel still maps to typeid 3.
        assertEquals(WS + "SetGoTo?typeid=3&id=5&loveto=0&beento=1", D.setWantGo(D.TYPE_HOTEL, 5, 0, 1));
    }

    @Test
    public void rimTypeUriPicksTheEndpointAndDid() {
        String q = "?cityid=7&typeid=2&pagesize=10&pageindex=3&sort=1";
        String[] want = {"GetLineList" + q, "GetSceneryList" + q,
                "GetRFoodList?cityid=7&did=0&typeid=0&pagesize=10&pageindex=3&sort=1", // dining ignores the tab id
                "GetLineList" + q, "GetRFoodList?cityid=7&did=1&typeid=2&pagesize=10&pageindex=3&sort=1",
                "GetPlayList" + q, "GetHotelList" + q, "GetShopList" + q,
                "GetRFoodList?cityid=7&did=2&typeid=2&pagesize=10&pageindex=3&sort=1",
                "GetRFoodList?cityid=7&did=3&typeid=2&pagesize=10&pageindex=3&sort=1"};
        // Types 2, 4, 8 and 9 go to GetRFoodList and differ by did. Type 2 gives did 0 with typeid
        // forced to 0, type 4 gives did 1, type 8 gives did 2 and type 9 gives did 3. The other
        // types use their own list endpoint with the query unchanged, and types 0 and 3 both use
        // GetLineList.
        for (int t = 0; t <= 9; t++) {
            assertEquals(WS + want[t], D.getRimTypeUri(t, 2, 3, 1));
        }
        // The holiday image list reuses did 3, with item id 4, page 2 and a fixed page size of 10.
        assertEquals(WS + "GetRFoodImg?did=3&id=4&pagesize=10&pageindex=2", D.getAllImg(D.TYPE_HOLIDAY, 4, 2));
    }

    @Test
    public void headStrReadsTheStoredCountsByPosition() {
        Context c = RuntimeEnvironment.getApplication();
        // Before any counts are stored, the title is null rather than an empty string.
        assertNull(D.getHeadStr(D.TYPE_VIEW));
        // Each type reads one of the eight counts by its position. Type 1 reads the second (11),
        // type 3 the first (10), type 9 the eighth (17), and types 2 and 4 both read the fourth
        // (13). Type 0 gives an empty title.
        App.putString(D.URL_COUNT, "10,11,12,13,14,15,16,17");
        String[] want = {"", "热门景点(11)", c.getString(R.string.dining) + "(13)", "精选线路(10)",
                c.getString(R.string.dining) + "(13)", c.getString(R.string.food) + "(15)", "推荐酒店(12)",
                "休闲购物(14)", "交通方式(16)", "节日风情(17)"};
        for (int t = 0; t <= 9; t++) {
            assertEquals(want[t], D.getHeadStr(t));
        }
        // What GetCount answers is what the titles read.
        App.putString(D.URL_COUNT, get(D.URL_COUNT));
        // The served count string, also checked by the download test, ends in 12, so the holiday
        // title reads 12.
        assertEquals("节日风情(12)", D.getHeadStr(D.TYPE_HOLIDAY));
    }

    @Test
    public void starAndTrafficImagesAtTheirEdges() {
        int[] stars = {R.drawable.star_1, R.drawable.star_2, R.drawable.star_3, R.drawable.star_4, R.drawable.star_5};
        // Counts 1 to 5 each pick their own drawable. Values outside that range, including 0 and
        // negatives, fall back to the five-star drawable.
        for (int n = 1; n <= 5; n++) {
            assertEquals(stars[n - 1], D.getStar(n));
        }
        for (int n : new int[]{0, -1, 6}) {
            assertEquals(R.drawable.star_5, D.getStar(n));
        }
        // Only these edge values are pinned: 0, 1 and 6 expect train_03, 5 expects train_01 and 12
        // expects train_05.
        assertEquals(R.drawable.train_03, D.getTrafficImg(0));
        assertEquals(R.drawable.train_03, D.getTrafficImg(1));
        assertEquals(R.drawable.train_01, D.getTrafficImg(5));
        assertEquals(R.drawable.train_03, D.getTrafficImg(6));
        assertEquals(R.drawable.train_05, D.getTrafficImg(12));
    }

    @Test
    public void parsersReadTheServiceAnswers() {
        // Each stop carries its own day, so the flattened list of 8 stops runs through days 1, 1,
        // 1, 2, 2, 3, 3, 3 in order, matching the 3 days the line head reports.
        List<LineContentBean.DsBean.DayBean> stops = XJson.getLineContent(get("https://guide.example/WebService.asmx/GetLineTrip?id=2"));
        List<Integer> days = new ArrayList<>();
        for (LineContentBean.DsBean.DayBean s : stops) {
            days.add(s.getLDay());
        }
        assertEquals(Arrays.asList(1, 1, 1, 2, 2, 3, 3, 3), days);
        assertEquals("荣耀广场", stops.get(0).getTitle());

        HomeAllBean.DsBean top = XJson.getHomeAll(get(D.URL_TOP));
        assertEquals(4, top.getDs1().size());
        assertEquals(4, top.getDs9().size());
        assertEquals(2, XJson.getHomeResult(get(D.URL_ADVERT)).size());
        assertEquals(4, XJson.getAppNum(get(D.URL_APP_NUM)));
        assertEquals("萨马拉地图", XJson.getAppType(get(D.URL_APP_TYPE)).get(0).getAppName());
        assertEquals("伏尔加", XJson.getVocabulary(get(WS + "GetVocabulary")).get(0).getVocabulary());

        LineHeadBean.DsBean line = LineHeadBean.getLineHead(get(WS + "GetLine?id=2")).get(0);
        assertEquals("萨马拉城市三日游", line.getTitle());
        assertEquals(3, line.getDays());
        assertEquals("荣耀广场", AroundBean.getAround(get(WS + "getUserNearProduct?typeid=1&jingwei=53.1950,50.1020")).get(0).getCTitle());
        SearchBean.DsBean found = SearchBean.getLineReult(get(D.getSearchUrl("Bunker", 1))).get(0);
        assertEquals("地下掩体博物馆", found.getCTitle());
        assertEquals(4, found.getSId());
        assertTrue(GooglveBean.getGooglve(get(WS + "GetRFood2?did=4&id=2")).get(0).getIntroduce().contains("签证"));
    }

    @Test
    public void parsersGiveEmptyResultsOnEmptyOrMalformedAnswers() {
        List<Function<String, List<?>>> parsers = Arrays.asList(
                s -> XJson.getJsonResult(s, RimBean.DsBean[].class), XJson::getLineContent, XJson::getVocabulary,
                XJson::getAppType, LineHeadBean::getLineHead, AroundBean::getAround, SearchBean::getLineReult,
                GooglveBean::getGooglve);
        // For every listed parser, both an empty ds array and a non-JSON page must give an empty
        // list rather than null or an exception. The failing input is used as the assertion
        // message.
        for (String bad : new String[]{"{\"ds\":[]}", "<html>Not Found</html>"}) {
            for (Function<String, List<?>> p : parsers) {
                assertEquals(bad, 0, p.apply(bad).size());
            }
        }
        // getJsonResult's list takes more rows (load-more adds to it).
        XJson.getJsonResult("oops", RimBean.DsBean[].class).add(new RimBean.DsBean());
        XJson.getJsonResult("{\"ds\":[{}]}", RimBean.DsBean[].class).add(new RimBean.DsBean());
        // A ds element without "day" ends the line, keeping the days read before it.
        assertEquals(1, XJson.getLineContent("{\"ds\":[{\"day\":[{\"LDay\":1}]},{\"x\":1}]}").size());
        // getHomeAll still returns an object when ds1 is empty or ds has no element, and leaves
        // ds1 null in both cases.
        assertNull(XJson.getHomeAll("{\"ds\":[{\"ds1\":[]}]}").getDs1());
        assertNull(XJson.getHomeAll("{\"ds\":[]}").getDs1());
        assertEquals(0, XJson.getHomeResult("{\"ds\":[]}").size());
    }

    @Test
    public void downloadsAnswerTheBodyOrNull() {
        // DownUtil answers on the main thread, with null for a failure.
        Object[] got = new Object[3];
        // The three downloads run at once, and their callbacks fill the slots. The failing URL
        // records the callback's thread instead of its null body, so the wait can still end.
        DownUtil.downJson(D.URL_COUNT, (url, obj) -> got[0] = obj);
        DownUtil.downJson(WS + "NoSuchMethod", (url, obj) -> got[1] = Thread.currentThread());
        DownUtil.downBitmap(D.getImgPic(D.TYPE_HOTEL) + "2.jpg", (url, obj) -> got[2] = obj);
        Live.await("the downloads", () -> got[0] != null && got[1] != null && got[2] != null);
        assertEquals("12,12,12,24,12,12,12,12", got[0]);
        // The callback for a failed request is delivered on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), got[1]);
        assertTrue(got[2] instanceof Bitmap);
    }

    @Test
    public void imageUtilSavesUnderTheAppFolderWhenStorageIsMounted() {
        Bitmap bmp = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        // The path for an int key ends in the package folder's images directory, followed by the
        // key itself.
        assertTrue(ImageUtil.getImagPath(7).endsWith("/com.gardatro.samara/images/7"));
        // While storage is unmounted, a save writes nothing, so the next read finds no image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ImageUtil.saveImage("https://x/a.png", bmp);
        assertNull(ImageUtil.getImage("https://x/a.png"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounting storage again does not bring back the save that was skipped.
        assertNull(ImageUtil.getImage("https://x/a.png"));
        ImageUtil.saveImage("https://x/a.png", bmp);
        ImageUtil.saveImage(7, bmp);
        assertNotNull(ImageUtil.getImage("https://x/a.png"));
        assertNotNull(ImageUtil.getImage(7));
        // Keys that were never saved read as null, in both the URL form and the int form.
        assertNull(ImageUtil.getImage("https://x/b.png"));
        assertNull(ImageUtil.getImage(8));
        // Each save closes its file.
        int open = new java.io.File("/proc/self/fd").list().length;
        for (int n = 0; n < 20; n++) {
            ImageUtil.saveImage(n, bmp);
            ImageUtil.saveImage("https://x/" + n, bmp);
        }
        assertTrue(new java.io.File("/proc/self/fd").list().length < open + 20);
    }
}
