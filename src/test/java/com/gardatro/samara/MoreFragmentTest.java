/*
 * Exercises the fourth tab of MainActivity against the content server. It covers the
 * recommended-apps grid, the site, dialer, disclaimer and terms buttons, the share dialog, and the
 * app-type bottom sheet. One test also releases the apps requests after the activity is destroyed.
 * Taps go through Live.click, so the main looper has run the handlers before intents or dialogs
 * are read from Robolectric's shadows. The grid and the sheet only gain their entries once the
 * apps answers arrive, so both are polled with Live.await.
 */
package com.gardatro.samara;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.gardatro.samara.activity.ClauseActivity;
import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.dialog.ShareBottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Before
    public void setUp() {
        Live.server();
    }

    private static Intent opened(MainActivity activity, int button) {
        // Taps the button and returns the intent it started. The shadow hands out each started
        // intent only once.
        click(activity.findViewById(button));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreTabOpensAppsPagesSiteAndDialer() {
        MainActivity activity = MainActivityTest.start();
        click(activity.findViewById(R.id.iv_mian_4));
        GridView grid = activity.findViewById(R.id.mgd_more);
        // The grid gets its adapter only after the apps answer arrives; the default answer holds
        // four apps.
        Live.await("the recommended apps", () -> grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());
        List<String> requests = ContentServer.requests();
        // The count request must be sent before the list request. lastIndexOf compares the latest
        // occurrence of each, so earlier entries in the log do not matter.
        assertTrue(requests.lastIndexOf("/ListServiceg.asmx/getTopAppscount?appname=%E8%90%A8%E9%A9%AC%E6%8B%89%E6%97%85%E6%B8%B8%E6%94%BB%E7%95%A5")
                < requests.lastIndexOf("/ListServiceg.asmx/getAppsList?appname=%E8%90%A8%E9%A9%AC%E6%8B%89%E6%97%85%E6%B8%B8%E6%94%BB%E7%95%A5"));
        // A null item view still reaches the grid's click listener. Position 1 opens the second
        // app's link.
        grid.performItemClick(null, 1, 1);
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("https://www.tourguide.example/apps/food", app.getDataString());

        Intent site = opened(activity, R.id.btn_more_net);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.trip-guide.example", site.getDataString());
        Intent phone = opened(activity, R.id.btn_more_phone);
        // The phone button only opens the dialer with the number filled in, without placing a
        // call.
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:020-55501234", phone.getDataString());

        // Pairs each button with its expected title. The message extra is the loop index: 0 for
        // the disclaimer and 1 for the terms, which select the matching string resource.
        String[] titles = {"免责声明", "服务条款"};
        int[] buttons = {R.id.btn_more_message, R.id.btn_more_clause};
        for (int i = 0; i < 2; i++) {
            Intent page = opened(activity, buttons[i]);
            assertEquals(ClauseActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(i, page.getIntExtra("message", -1));
            // Builds ClauseActivity from the captured intent, so the extra actually sent is what
            // picks the page.
            ClauseActivity clause = Robolectric.buildActivity(ClauseActivity.class, page).setup().get();
            assertEquals(titles[i], ((TextView) clause.findViewById(R.id.tv_circuitTitle)).getText().toString());
            assertEquals(clause.getString(i == 0 ? R.string.clause_notice_content : R.string.clause_content),
                    ((TextView) clause.findViewById(R.id.tv_clause)).getText().toString());
        }

        click(activity.findViewById(R.id.btn_more_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareBottomDialog && share.isShowing());
        // Dismissed so the dialog is not left showing over the activity.
        share.dismiss();
    }

    @Test
    public void appsSheetListsTheAppsOnceTheirIconsLoaded() {
        MainActivity activity = MainActivityTest.start();
        click(activity.findViewById(R.id.iv_mian_4));
        // The sheet lists each app once its icon has loaded; until then it shows just its title.
        AdapterView<?>[] apps = new AdapterView<?>[1];
        // Each poll reopens the sheet. If it has no AdapterView yet, or fewer than eight entries,
        // it is dismissed so the next tap builds a fresh one from the apps loaded so far.
        Live.await("the sheet's apps", () -> {
            click(activity.findViewById(R.id.btn_more_apptype));
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheet && sheet.isShowing());
            apps[0] = find(sheet.getWindow().getDecorView());
            if (apps[0] != null && apps[0].getAdapter().getCount() == 8) {
                return true;
            }
            sheet.dismiss();
            return false;
        });
        AdapterView<?> grid = apps[0];
        // Clicks item 2 with a real item view from the adapter and that item's id, which opens the
        // third app's link.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, grid.getAdapter().getItemId(2));
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("https://www.tourguide.example/apps/phrase", app.getDataString());
    }

    @Test
    public void leavingBeforeTheAppsAnswerIsQuiet() {
        // Only getTopAppscount is held, in OkHttpUtils' client. The tab's first request therefore
        // answers after the activity has been destroyed.
        CountDownLatch count = Live.hold("getTopAppscount");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.iv_mian_4));
        // Destroys the activity while the count request is still blocked by the latch.
        main.pause().stop().destroy();
        count.countDown();
        Live.answered();
        // After the late count answer, the list request is still sent. The test expects no failure
        // while the main looper runs those late callbacks.
        assertTrue(ContentServer.requests().contains("/ListServiceg.asmx/getAppsList?appname=%E8%90%A8%E9%A9%AC%E6%8B%89%E6%97%85%E6%B8%B8%E6%94%BB%E7%95%A5"));
    }

    private static AdapterView<?> find(View view) {
        // Depth-first search that checks children in index order. It returns the first AdapterView
        // found, or null when the tree holds none.
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
