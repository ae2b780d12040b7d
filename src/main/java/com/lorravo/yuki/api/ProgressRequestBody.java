/*
 * Wraps a RequestBody so that writing it reports upload progress: writeTo routes the wrapped
 * body's bytes through a CountingSink, which adds each chunk to a running total and calls the
 * listener with that total and the content length. Type and length come from the wrapped body.
 */
package com.lorravo.yuki.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }
        @Override
        public void write(Buffer source, long byteCount)
                throws IOException {
            super.write(source, byteCount);
            // The total grows only after the delegate write succeeds, so a failed write is not
            // counted.
            bytesWritten += byteCount;
            ProgressRequestBody.this.listener.onProgress(bytesWritten, ProgressRequestBody.this.contentLength());
        }
    }
    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength);
    }

    private final RequestBody requestBody;
    private final ProgressListener listener;
    private CountingSink countingSink;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // A length that cannot be read becomes -1, OkHttp's value for unknown length, and the
        // listener receives that same -1.
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new sink per call restarts the count at 0 whenever the body is written again.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counter before returning; without it
        // they would stay in the Okio buffer unsent.
        bufferedSink.flush();
    }
}
