/*
 * Wraps an InputStream and forwards every read, skip, mark, reset and close call to it, while
 * available() reports the limit given to the constructor. The limit is fixed when the stream is
 * built. Reads go straight to the wrapped stream and are not counted against it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

    /**
     * 原始数据对应实例。
     */
    private final InputStream stream;

    /**
     * 尺寸限制。
     */
    private final int limit;


    public LimitedInputStream(InputStream inputStream, int limit) {
        stream = inputStream;
        this.limit = limit;
    }

    @Override // java.io.InputStream
    public int available() {
        // Returns the same fixed limit every time, no matter how many bytes have been read and no
        // matter what the wrapped stream reports.
        return limit;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        stream.close();
    }

    @Override // java.io.InputStream
    public void mark(int i) {
        stream.mark(i);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        return stream.read();
    }

    @Override // java.io.InputStream
    public void reset() throws IOException {
        stream.reset();
    }

    @Override // java.io.InputStream
    public long skip(long j) throws IOException {
        return stream.skip(j);
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr) throws IOException {
        return stream.read(bArr);
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        return stream.read(bArr, i, i2);
    }
}
