/*
 * Two asynchronous GETs: one hands the URL to OkHttpUtils with that library's callback, the other
 * enqueues on OkGo's OkHttp client and posts every outcome to OkGo's delivery Handler. In the
 * second, exactly one of onError or onSuccess runs per call, always through that Handler.
 */
package com.gardatro.samara.util;

import android.os.Handler;

import com.ixnelio.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET of a URL, answered on the main thread through the callback given.
 */
public class UtilOkHttp {

    public static void get(String url, com.zhy.http.okhttp.callback.StringCallback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    /**
     * A failed call or an answer that is not 2xx goes to onError, a readable body to onSuccess.
     */
    public static void get(String url, final com.ixnelio.okgo.callback.StringCallback callback) {
        // The Handler is fetched once here and then posted to from OkHttp's worker thread.
        final Handler delivery = OkGo.getInstance().getDelivery();
        Request request = new Request.Builder().url(url).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(delivery, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // The body is never read on this path, so the response is closed by hand.
                    response.close();
                    postError(delivery, callback);
                    return;
                }
                final String body;
                try {
                    // The body is converted on the worker thread, and only the finished string
                    // crosses to the delivery Handler; a conversion failure becomes onError
                    // instead.
                    body = callback.convertSuccess(response);
                } catch (Exception e) {
                    postError(delivery, callback);
                    return;
                }
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }

    private static void postError(Handler delivery, final com.ixnelio.okgo.callback.StringCallback callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
