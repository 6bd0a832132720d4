/*
 * Reads fixed-width values from a FileChannel at absolute offsets into a caller-supplied
 * ByteBuffer. The buffer's byte order decides endianness. 16- and 32-bit results are masked to
 * unsigned, and the channel's own position is never moved.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads unsigned ELF fields (half words, words, double words) at absolute offsets of a file, in the buffer's byte order. */
public class ByteReader {
    private final FileChannel channel;

    public ByteReader(FileChannel channel) {
        this.channel = channel;
    }

    /**
     * The buffer's capacity must be at least length, or limit throws. The loop is needed because a
     * positional read may return fewer bytes than asked. End of file before length bytes raises
     * EOFException.
     */
    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long read = 0;
        while (read < length) {
            int n = channel.read(buffer, offset + read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        buffer.position(0);
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // Masking keeps the value unsigned: big-endian bytes FF FE give getShort -2, which becomes
        // 65534.
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        // The long mask makes bytes FF FF FF FF read as 4294967295, not -1.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        // Not masked, so values above Long.MAX_VALUE come back negative.
        return buffer.getLong();
    }

    /**
     * readAt and readOffset both read 4 bytes, so they fit only 32-bit field layouts.
     */
    public long readAt(ByteBuffer buffer, long offset) throws IOException {
        return readInt(buffer, offset);
    }

    public long readOffset(ByteBuffer buffer, long offset) throws IOException {
        return readInt(buffer, offset);
    }
}
