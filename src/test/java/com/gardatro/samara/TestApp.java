package com.gardatro.samara;

import com.bumptech.glide.Glide;
import com.gardatro.samara.activity.App;
import com.squareup.picasso.Picasso;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app under Robolectric (robolectric.properties): each test makes a new Application in the same
 * JVM, so the Picasso and Glide singletons an earlier test's App made are cleared before App's own
 * onCreate sets Picasso's again (Glide's would keep the old App's context and threads), and
 * ButterKnife's click debounce, left off by a test that ended right after a click, is let go.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
