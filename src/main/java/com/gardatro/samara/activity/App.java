/*
 * Sets up app-wide services once at process start and exposes a static context plus a small
 * key-value store. onCreate sets the static context, initializes OkGo and opens the preferences.
 * It then builds one OkHttpClient with 10-second connect and read timeouts, which OkHttpUtils and
 * the Picasso downloader share. The static put and get helpers rely on initShared having run,
 * because sp and editor stay null until then.
 */
package com.gardatro.samara.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.ixnelio.okgo.OkGo;
import com.gardatro.samara.download.OkHttp3Downloader;
import com.gardatro.samara.preimg.GlideImageLoader;
import com.gardatro.samara.preimg.NineGridView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {
    public static Context mContext;
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        OkGo.init(this);
        initShared();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        // Bitmaps decode as RGB_565, two bytes per pixel with no alpha, which is half the memory
        // of ARGB_8888.
        Picasso picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .defaultBitmapConfig(Bitmap.Config.RGB_565)
                .build();


        // Picasso refuses a singleton once one exists, so this has to run before any Picasso.with
        // call.
        Picasso.setSingletonInstance(picasso);
        NineGridView.setImageLoader(new GlideImageLoader());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static Context getApplication() {
        return mContext;
    }

    private void initShared() {
        sp = getSharedPreferences("ixnelio", Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    /**
     * Each put reuses the one shared editor and commits synchronously, so the value is written to
     * disk before the call returns.
     */
    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * A missing key returns an empty string.
     */
    public static String getString(String key) {
        return sp.getString(key, "");
    }


    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }


    public static int getInt(String key) {
        // A missing key returns -1.
        return sp.getInt(key, -1);
    }
}
