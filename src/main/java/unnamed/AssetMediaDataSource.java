/*
 * Serves media bytes to the ijkplayer data-source interface from a content URI opened as an
 * AssetFileDescriptor. open creates the source, and getSize reads the whole stream into memory
 * once. readAt copies slices from that in-memory copy, and close releases both the descriptor and
 * the copy. getSize must run before readAt, because readAt only uses the cached array.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {
    private byte[] cachedBytes;
    private AssetFileDescriptor afd;

    public AssetMediaDataSource(AssetFileDescriptor afd) {
        this.afd = afd;
    }

    private byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bufferOrBlob = new ByteArrayOutputStream();
        int i;
        byte[] data = new byte[1024];

        while ((i = inputStream.read(data)) != -1) {
            bufferOrBlob.write(data, 0, i);
        }
        return bufferOrBlob.toByteArray();
    }

    /**
     * Returns null when the resolver cannot open the URI, so callers must check the result.
     */
    public static AssetMediaDataSource open(Context context, Uri uri) {
        try {
            AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            return new AssetMediaDataSource(afd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void close() throws IOException {
        if (this.afd != null) {
            this.afd.close();
        }
        this.afd = null;
        this.cachedBytes = null;
    }

    @Override
    public long getSize() throws IOException {
        long size = this.afd.getLength();
        // The full content is loaded only on the first call. The reported size still comes from
        // the descriptor length, not from the array.
        if (this.cachedBytes == null) {
            this.cachedBytes = this.readStream(this.afd.createInputStream());
        }
        return size;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (1 + position >= (long) this.cachedBytes.length) {
            return -1;
        } else {
            // Example with 100 cached bytes and a 4096-byte buffer: position 99 or more returns -1
            // above. Position 90 with size 20 reaches this branch, the 10 remaining bytes are
            // capped by the buffer length and then reduced by one, so 9 bytes are copied and
            // returned.
            if (size + position >= (long) this.cachedBytes.length) {
                int remainingSize = (int) ((long) this.cachedBytes.length - position);
                size = ((remainingSize > buffer.length) ? buffer.length : remainingSize) - 1;
            }
            System.arraycopy(this.cachedBytes, (int) position, buffer, offset, size);
            return size;
        }
    }
}
