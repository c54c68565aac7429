/*
 * Runs blocking GETs on OkGo's OkHttp client and reads the whole body into memory, then makes it a
 * UTF-8 string or a decoded bitmap. Non-2xx answers and I/O errors both give null, so callers
 * cannot tell them apart, and calls must stay off the main thread.
 */
package com.gardatro.samara.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixnelio.okgo.OkGo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking GETs for DownUtil's worker threads, on the app's OkHttp client. Both return null when
 * the request fails.
 */
public class HttpUtil {

    public static String getResultFromUrl(String url) {
        byte[] body = get(url);
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    public static Bitmap getBitmapFromUrl(String url) {
        byte[] body = get(url);
        return body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
    }

    private static byte[] get(String url) {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path, including the non-2xx one.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? response.body().bytes() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
