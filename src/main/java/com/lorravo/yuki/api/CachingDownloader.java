/*
 * Picasso Downloader that fetches images with its own OkHttp client, backed by CacheInterceptor
 * and a disk cache in cacheDir of at most maxSize bytes. Picasso's network policy flags become an
 * OkHttp CacheControl per request, and shutdown closes that cache.
 */
package com.lorravo.yuki.api;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

public class CachingDownloader implements Downloader {



    okhttp3.OkHttpClient client = null;


    public CachingDownloader(File cacheDir, long maxSize) {

        client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new CacheInterceptor())
                .cache(new okhttp3.Cache(cacheDir, maxSize)).build();



    }


    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {

        okhttp3.CacheControl.Builder builder = new okhttp3.CacheControl.Builder();

        // A policy of 0 keeps OkHttp's normal caching; offline-only wins over the other flags,
        // otherwise skipping a disk read maps to noCache and skipping a disk write to noStore.
        if (networkPolicy != 0) {
            if (com.squareup.picasso.NetworkPolicy.isOfflineOnly(networkPolicy)) {
                builder.onlyIfCached();
            } else {
                if (!com.squareup.picasso.NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!com.squareup.picasso.NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
            }
        }

        Request request = new Request.Builder().cacheControl(builder.build()).url(uri.toString()).build();
        okhttp3.Response response = client.newCall(request).execute();
        // An error status is not image data: Picasso is told of it as a failed load.
        if (response.code() >= 300) {
            // The body is closed before throwing so its connection is released.
            response.body().close();
            throw new Downloader.ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
        }
        // The false flag tells Picasso the bytes did not come from its cache even when OkHttp
        // served them from disk; contentLength is -1 when unknown.
        return new Downloader.Response(response.body().byteStream(), false, response.body().contentLength());
    }

    @Override
    public void shutdown() {
        try {
            client.cache().close();
        } catch (IOException ignored) {
        }
    }
}
