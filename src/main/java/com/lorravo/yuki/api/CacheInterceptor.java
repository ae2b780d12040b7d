/*
 * OkHttp interceptor that, when the device reports no network, forces requests to be answered from
 * the cache, and stamps every response with a one-hour public Cache-Control header.
 */
package com.lorravo.yuki.api;

import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.base.util.netstate.NetStateChecker;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        boolean connected = NetStateChecker.isNetworkAvailable(YukiApplicationLike.getInstance().getApplication());

        // When offline, the request is rebuilt with CacheControl.FORCE_CACHE before proceeding.
        if (!connected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response response = chain.proceed(request);

        int maxAge = 60 * 60;
        String cacheControl = "public,max-age=" + maxAge;

        return response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
    }
}
