/*
 * Checks the introduction and tips tabs of MainActivity against the content server. The
 * introduction tab is expected to show its title and load the site address into its WebView. A tip
 * button opens WebViewActivity, which fetches its tip with GetRFood2 and loads it as HTML data;
 * when the answer holds no tip, nothing is loaded.
 */
package com.gardatro.samara;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.activity.WebViewActivity;
import com.gardatro.samara.fragment.IntroductFragment;
import com.gardatro.samara.url.D;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The introduction and tips tabs. */
@RunWith(RobolectricTestRunner.class)
public class InfoTabsTest {

    @Before
    public void setUp() {
        // Each test needs the content server running before MainActivity is built.
        Live.server();
    }

    @After
    public void tearDown() {
        // Removes the empty-tip override so other tests get the default GetRFood2 answer.
        ContentServer.ANSWERS.clear();
    }

    @Test
    public void introductionShowsTheSite() {
        MainActivity activity = MainActivityTest.start();
        // The second tab shows IntroductFragment. Its view is found by scanning the fragment
        // manager; if no such fragment is attached, page stays null and the next line fails.
        click(activity.findViewById(R.id.iv_mian_2));
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IntroductFragment) {
                page = fragment.getView();
            }
        }
        assertEquals("城市简介", ((TextView) page.findViewById(R.id.tv_circuitTitle)).getText().toString());
        // getLastLoadedUrl records loadUrl calls, so the introduction is loaded by address, not as
        // data.
        assertEquals(D.URL_WWW, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void tipButtonOpensItsPage() {
        MainActivity activity = MainActivityTest.start();
        click(activity.findViewById(R.id.iv_mian_3));
        click(activity.findViewById(R.id.ib_gonglve3));
        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), tip.getComponent().getClassName());
        // The fourth tip button passes position 3, which the request then sends as id=3.
        assertEquals(3, tip.getIntExtra("position", 0));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tip).setup().get();
        assertEquals("领事馆信息", ((TextView) web.findViewById(R.id.tv_circuitTitle)).getText().toString());
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.webview));
        // The tip is loaded through loadDataWithBaseURL only once the answer arrives, so the
        // shadow's last such call is polled.
        Live.await("the tip's page", () -> view.getLastLoadDataWithBaseURL() != null);
        assertTrue(view.getLastLoadDataWithBaseURL().data.contains("<h3>领事馆信息</h3>"));
        assertTrue(ContentServer.requests().contains("/WebService.asmx/GetRFood2?cityid=7&did=4&id=3"));

        // No tip in the answer: the page stays blank.
        ContentServer.ANSWERS.put("/WebService.asmx/GetRFood2", "{\"ds\":[]}");
        WebViewActivity empty = Robolectric.buildActivity(WebViewActivity.class, tip).setup().get();
        // Waits for the request and its main-thread callback to finish. Only after that does a
        // null last load show that nothing was loaded.
        Live.answered();
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }
}
