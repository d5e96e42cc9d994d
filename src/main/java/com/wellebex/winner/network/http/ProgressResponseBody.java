/*
 * Response body wrapper that forwards type and length to the wrapped body and hands out a source
 * that counts bytes as they are read. ProgressSource reads wrappedBody and progressListener from
 * it.
 */
package com.wellebex.winner.network.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

class ProgressResponseBody extends ResponseBody {

    final ResponseBody wrappedBody;
    // 进度回调接口
    final ProgressListener progressListener;
    // 包装完成的BufferedSource
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.wrappedBody = responseBody;
        this.progressListener = progressListener;
    }
    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return wrappedBody.contentType();
    }
    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength(){
        return wrappedBody.contentLength();
    }
    /**
     * Built once and cached, so repeated calls share one counting source and its running total.
     */
    @Override
    public BufferedSource source(){
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(wrappedBody.source()));
        }
        return bufferedSource;
    }
    /**
     * ProgressSource takes this body to reach its listener and content length.
     */
    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }
}
