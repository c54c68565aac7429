/*
 * Starts the app as a launcher would, under Robolectric with the manifest's App, and prints what
 * the home screen shows. It first checks which Application class is running, then resolves the
 * launcher activity from the package manager and builds it through setup. It then waits for a home
 * row to fill and prints the screen's texts, followed by each row's item count or its hidden
 * state. find collects the rows by walking the decor view tree, and firstText takes each row's
 * title from its parent's texts.
 */
package com.gardatro.samara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.gardatro.samara.activity.App;
import com.gardatro.samara.widget.HorizontalRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the app the way Android does (App, then the launcher
 * activity resolved from the manifest) against the content-service replacement, and prints what
 * the home screen shows. Not a test: surefire runs it only when named with -Dtest=StartApp. It
 * runs the manifest's own App, not the tests' TestApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Live.server();
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + context.getClass().getName());
        // Stops early if another Application class is running, because the printed screen would
        // then not come from App.
        if (context.getClass() != App.class) {
            throw new AssertionError("the running Application is " + context.getClass().getName());
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        // The component's class is loaded and narrowed to Activity; a class that is not an
        // Activity throws ClassCastException here.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity;
        try {
            // setup takes the activity through create, start and resume to visible; a failure in
            // any of these steps is rethrown with its cause.
            activity = Robolectric.buildActivity(main, launch).setup().get();
        } catch (RuntimeException e) {
            throw new AssertionError("the home screen could not start: " + e, e);
        }
        List<HorizontalRecyclerView> rows = new ArrayList<>();
        find(activity.getWindow().getDecorView(), rows);
        // The rows are collected before their data arrives, so the wait is on their adapters; one
        // row with items is enough to end it.
        Live.await("the home rows to load", () -> {
            for (HorizontalRecyclerView row : rows) {
                if (row.getAdapter() != null && row.getAdapter().getItemCount() > 0) {
                    return true;
                }
            }
            return false;
        });
        View home = activity.findViewById(R.id.scroll_home);
        System.out.println("== " + context.getString(R.string.app_name) + ": home screen");
        for (String text : Live.texts(home)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        System.out.println("== rows");
        for (HorizontalRecyclerView row : rows) {
            View parent = (View) row.getParent();
            String title = firstText(parent);
            // A row counts as hidden by its parent's visibility, and its adapter is only read when
            // the row is shown.
            boolean shown = parent.getVisibility() == View.VISIBLE;
            System.out.println("  " + context.getResources().getResourceEntryName(row.getId()) + " (" + title + "): "
                    + (shown ? row.getAdapter().getItemCount() + " items" : "hidden"));
        }
    }

    private static void find(View view, List<HorizontalRecyclerView> out) {
        // The search does not go inside a HorizontalRecyclerView, so a row nested within another
        // row would not be collected.
        if (view instanceof HorizontalRecyclerView) {
            out.add((HorizontalRecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String firstText(View view) {
        List<String> texts = Live.texts(view);
        // A parent with no text gives an empty title instead of failing.
        return texts.isEmpty() ? "" : texts.get(0);
    }
}
