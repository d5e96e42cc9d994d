/*
 * Counts bytes read through the wrapped source and reports after every read, including the final
 * end-of-stream read.
 */
package com.wellebex.winner.network.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {
    // 当前读取字节数
    long totalRead = 0;

    final ProgressResponseBody owner;

    ProgressSource(ProgressResponseBody progressResponseBody, Source source) {
        super(source);
        owner = progressResponseBody;
    }
    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Example: 16384 bytes read as 8192, 8192, then -1 report (8192,16384,false),
        // (16384,16384,false), (16384,16384,true); totalBytes is -1 if the length is unknown.
        long bytesRead = super.read(sink, byteCount);
        // 读取完毕后 会返回-1
        totalRead += bytesRead != -1 ? bytesRead : 0;
        // 回调进度接口
        owner.progressListener.onProgress(totalRead, owner.wrappedBody.contentLength(), bytesRead == -1);
        return bytesRead;
    }
}
