/*
 * Drives RimTHActivity through two paths. The first opens it from a home tile, pages through the
 * dining list until an empty page, then pulls to refresh. The second checks that a failed first
 * page shows an earlier copy of that list, or else a retry row whose tap loads the list again. The
 * second test depends on the order of its three starts: the holiday list must load once while
 * requests still succeed, before GetRFoodList requests are cut. Both tests begin from
 * Live.server() in setUp.
 */
package com.gardatro.samara;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardatro.samara.activity.RimTHActivity;
import com.gardatro.samara.url.D;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.OkHttpClient;

import static com.gardatro.samara.Live.click;
import static com.gardatro.samara.Live.start;
import static com.gardatro.samara.RimAllActivityTest.cut;
import static com.gardatro.samara.RimAllActivityTest.intent;
import static com.gardatro.samara.RimAllActivityTest.pull;
import static com.gardatro.samara.RimAllActivityTest.rows;
import static com.gardatro.samara.RimAllActivityTest.served;
import static com.gardatro.samara.RimAllActivityTest.tapOnHome;
import static com.gardatro.samara.RimAllActivityTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RimTHActivityTest {

    /**
     * The only text the list shows when page 1 fails and no copy exists; the second test compares
     * the list's whole text with this one entry.
     */
    private static final String ERROR = "网络错误，点击重新加载";

    @Before
    public void setUp() {
        Live.server();
    }

    private static RecyclerView list(RimTHActivity th) {
        return th.findViewById(R.id.recycler_view);
    }

    @Test
    public void homeTileOpensOnePagedList() {
        Intent it = tapOnHome(R.id.ll_home_4);
        assertEquals(RimTHActivity.class.getName(), it.getComponent().getClassName());
        RimTHActivity th = start(RimTHActivity.class, it);
        assertEquals("餐厅美食(24)", ((TextView) th.findViewById(R.id.tv_head)).getText().toString());
        assertEquals(View.GONE, th.findViewById(R.id.iv_daohang_sort).getVisibility());
        assertEquals(View.GONE, th.findViewById(R.id.iv_daohang_location).getVisibility());
        RecyclerView list = list(th);
        // 11 is the ten rows of page 1 plus the footer row. Page 2 adds two rows (13), and the
        // empty page 3 then removes the footer (12).
        Live.await("page 1", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("河岸俄式餐厅", rows(list, R.id.tv_cname).get(0));
        toEnd(list);
        Live.await("page 2", () -> list.getAdapter().getItemCount() == 13);
        // page 3 is empty: this screen always drops the footer at the end
        toEnd(list);
        Live.await("the end", () -> list.getAdapter().getItemCount() == 12);
        // Proves the drop to 12 followed a real request for page 3, made with the same query apart
        // from pageindex.
        assertTrue(served("GetRFoodList?cityid=7&did=0&typeid=0&pagesize=10&pageindex=3&sort=0") > 0);

        String first = "GetRFoodList?cityid=7&did=0&typeid=0&pagesize=10&pageindex=1&sort=0";
        // The count is read before the pull, so the refresh is proved by exactly one new page-1
        // request rather than by an earlier one.
        int before = served(first);
        list.scrollToPosition(0);
        // The pull is made only once the list can no longer scroll up, that is, once it sits at
        // its top.
        Live.await("the top", () -> !list.canScrollVertically(-1));
        pull(th.findViewById(R.id.refresh_layout));
        Live.await("page 1 again", () -> served(first) == before + 1 && list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void failedPageOneShowsTheCachedCopyElseARetryView() {
        RimTHActivity online = start(RimTHActivity.class, intent(RimTHActivity.class, "typeId", D.TYPE_HOLIDAY));
        Live.await("holidays", () -> list(online).getAdapter().getItemCount() == 11);
        // From here every GetRFoodList request is cut; good keeps the working client, which is
        // installed again before the retry tap.
        OkHttpClient good = cut("GetRFoodList");

        RimTHActivity cached = start(RimTHActivity.class, intent(RimTHActivity.class, "typeId", D.TYPE_HOLIDAY));
        // The holiday list loaded online is expected back even though requests now fail, so its
        // rows must come from a saved copy.
        Live.await("the cached holidays", () -> list(cached).getAdapter().getItemCount() >= 10);
        assertEquals("新年", rows(list(cached), R.id.tv_cname).get(0));

        // Traffic was never loaded, so no copy of it exists and the retry view is expected
        // instead.
        RimTHActivity never = start(RimTHActivity.class, intent(RimTHActivity.class, "typeId", D.TYPE_TRAFFIC));
        RecyclerView list = list(never);
        Live.await("the error view", () -> Live.texts(list).equals(Collections.singletonList(ERROR)));
        OkHttpUtils.initClient(good);
        // The retry text is the first child of the list's only row; tapping it asks for page 1
        // again through the restored client.
        click(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        Live.await("the retried traffic list", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("河运 Речной транспорт", rows(list, R.id.tv_cname).get(0));
    }
}
