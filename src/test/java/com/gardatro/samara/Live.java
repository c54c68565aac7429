package com.gardatro.samara;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnelio.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the content-service replacement, starting screens, taps, and waiting for the app's requests to answer. */
public final class Live {

    private Live() {
    }

    public static void server() {
        try {
            ContentServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("content server did not start", e);
        }
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap, then the main looper idles (ButterKnife takes no second tap before that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's OkHttp calls have all come back and the main thread has run what they handed it. */
    public static void answered() {
        await("the requests", () -> idle(OkHttpUtils.getOkHttpClient()) && idle(OkGo.getInstance().getOkHttpClient())
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Holds OkHttpUtils' requests whose path ends with name until the latch is let go. */
    public static CountDownLatch hold(String name) {
        CountDownLatch latch = new CountDownLatch(1);
        OkHttpUtils.initClient(OkHttpUtils.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                if (chain.request().url().encodedPath().endsWith(name)) {
                    latch.await();
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        return latch;
    }

    private static boolean idle(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
