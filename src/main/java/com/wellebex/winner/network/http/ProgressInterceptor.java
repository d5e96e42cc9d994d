/*
 * OkHttp interceptor that lets the request proceed unchanged, then swaps the response body for a
 * ProgressResponseBody, so reading it reports byte counts to the listener.
 */
package com.wellebex.winner.network.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class ProgressInterceptor implements Interceptor {

    final ProgressListener progressListener;

    ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                .build();
    }
}
