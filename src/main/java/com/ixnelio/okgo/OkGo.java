package com.ixnelio.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * Holds what a request needs: the OkHttp client that makes the call and a Handler that delivers
 * the result on the main thread. The Application calls init; the client needs nothing from it.
 */
public class OkGo {

    private OkHttpClient okHttpClient;
    private Handler mDelivery;

    private OkGo() {
        okHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static OkGo getInstance() {
        return OkGoHolder.holder;
    }

    public static void init(Application app) {
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    private static class OkGoHolder {
        private static OkGo holder = new OkGo();
    }
}
