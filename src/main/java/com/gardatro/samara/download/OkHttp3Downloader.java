/*
 * Adapts an OkHttp 3 client to Picasso's Downloader. load turns Picasso's policy bits into a
 * Cache-Control header. It then runs the call synchronously on the calling thread and hands back
 * the open body stream. shutdown only closes the client's disk cache, if one is set, and leaves
 * the client itself in place.
 */
package com.gardatro.samara.download;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Picasso's Downloader over an OkHttp 3 client. The network policy of a request becomes its
 * Cache-Control: OFFLINE reads only the cache, NO_CACHE skips reading it, NO_STORE skips writing it.
 */
public class OkHttp3Downloader implements Downloader {

    private final OkHttpClient client;

    public OkHttp3Downloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 has no flags set, so the request carries no Cache-Control and OkHttp
        // caches as it normally would.
        if (networkPolicy != 0) {
            // Offline-only overrides the other flags. With FORCE_CACHE, OkHttp answers with a 504
            // when nothing is cached, and the code check below turns that 504 into a
            // ResponseException.
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }

        okhttp3.Response response = client.newCall(requestBuilder.build()).execute();
        int responseCode = response.code();
        // Any code of 300 or more is treated as a failure, including a 304 or a redirect that
        // reached here. The body is closed before throwing so the connection is released.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy,
                    responseCode);
        }

        // Any cache response counts, so a cached entry that OkHttp revalidated over the network is
        // also reported as coming from cache.
        boolean fromCache = response.cacheResponse() != null;
        ResponseBody responseBody = response.body();
        // The stream is returned still open and Picasso must close it. contentLength is -1 when
        // the server sent no length.
        return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override
    public void shutdown() {
        // A client built without a cache has nothing to close. A failed close is swallowed, so
        // shutdown never throws.
        Cache cache = client.cache();
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
