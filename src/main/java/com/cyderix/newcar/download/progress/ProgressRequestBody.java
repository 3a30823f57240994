/*
 * Wraps an OkHttp request body so that writing it reports upload progress to a ProgressListener.
 * Length and type delegate to the wrapped body. writeTo sends the wrapped body's bytes through a
 * counting ForwardingSink, and each write passes the running total onward.
 */
package com.cyderix.newcar.download.progress;

import com.cyderix.newcar.download.listener.ProgressListener;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener progressListener;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Length is read on the first write and then kept; a reported 0 is fetched again
                // on later writes, and -1 for an unknown length is kept as is.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // done is true only when the total equals the length exactly; for example,
                    // writes of 2048 and 2048 against 4096 give false, then true.
                    progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bufferedSink = Okio.buffer(sink(sink));

        requestBody.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the buffer through the counting sink, so the last
        // progress call happens before writeTo returns.
        bufferedSink.flush();
    }
}
