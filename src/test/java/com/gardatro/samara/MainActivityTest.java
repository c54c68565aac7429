/*
 * Covers MainActivity's four bottom tabs, the counts it stores from GetCount, and the
 * press-back-twice exit. The start helper is shared by the other test classes: it takes the
 * launcher intent from the package manager, checks that it targets MainActivity, and runs
 * Robolectric's full setup with it.
 */
package com.gardatro.samara;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.url.D;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Live.server();
    }

    /** MainActivity started the way the launcher starts it, after App.onCreate. */
    static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails at once if the manifest's launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void tabsSwitchPagesAndCountsAreStored() {
        MainActivity activity = start();
        // App must expose the same Application instance that Robolectric created for the test.
        assertSame(RuntimeEnvironment.getApplication(), App.getApplication());
        ViewPager vp = activity.findViewById(R.id.vp_mian);
        int[] tabs = {R.id.iv_mian_1, R.id.iv_mian_2, R.id.iv_mian_3, R.id.iv_mian_4};
        assertTrue(activity.findViewById(tabs[0]).isSelected());
        // Visits the tabs out of order, so each tap is checked to move the pager to its own page
        // and leave only that tab selected.
        for (int page : new int[]{3, 1, 2, 0}) {
            click(activity.findViewById(tabs[page]));
            assertEquals(page, vp.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                assertEquals(i == page, activity.findViewById(tabs[i]).isSelected());
            }
        }
        // GetCount's answer lands in App's preferences under D.URL_COUNT.
        Live.await("the counts", () -> !App.getString(D.URL_COUNT).isEmpty());
        assertEquals("12,12,12,24,12,12,12,12", App.getString(D.URL_COUNT));
        assertTrue(ContentServer.requests().contains("/WebService.asmx/GetCount?cityid=7"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity activity = start();
        activity.onBackPressed();
        // The first press only warns and must not finish the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After more than 2 s the next press only warns again.
        Thread.sleep(2100);
        // Clears the recorded toasts, so the next check sees the warning raised by the press after
        // the wait.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A press within 2 s of the previous warning finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
