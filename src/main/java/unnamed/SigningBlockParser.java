/*
 * Locates the APK Signing Block in a zip file. It scans backward from the end of the file for the
 * end-of-central-directory record, reads the central directory offset from it, and checks the
 * 24-byte footer just before that offset for the block's size and magic. findSigningBlock returns
 * the payload between the block's leading size field and that footer, and parseIdValuePairs splits
 * the payload into values keyed by id. All fields are read little-endian, and any structure that
 * does not fit raises SignatureNotFoundException.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the APK Signing Block (the id-value pairs before the zip central directory) where the channel is written. */
public final class SigningBlockParser {

    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private SigningBlockParser() {
    }

    /** The block found in an APK: its id-value payload. */
    public static final class SigningBlock {
        private final ByteBuffer payload;

        SigningBlock(ByteBuffer payload) {
            this.payload = payload;
        }

        public ByteBuffer getPayload() {
            return payload;
        }
    }

    public static SigningBlock findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long size = channel.size();
        if (size < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("not a zip file");
        }
        // The record is 22 bytes plus a comment of at most 0xffff bytes, so it lies within the
        // last 65557 bytes, or the whole file when that is smaller.
        int tailSize = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, size - tailSize, tailSize);
        int eocd = -1;
        // Starts at the last position where a full 22-byte record fits and moves toward the front,
        // so the match nearest the end of the file wins.
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new SignatureNotFoundException("no end of central directory");
        }
        // The central directory offset is an unsigned 32-bit field at byte 16 of the record; the
        // mask keeps offsets above 2 GiB positive.
        long cdOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        if (cdOffset < 24) {
            throw new SignatureNotFoundException("no room for a signing block");
        }
        // Footer layout: an 8-byte block size followed by the 16-byte magic.
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("no signing block");
        }
        long blockSize = footer.getLong(0);
        // The size field does not count the block's leading 8-byte size copy. Example: cdOffset
        // 1000 and blockSize 100 give start 892. The payload then covers bytes 900 to 975, which
        // is blockSize - 24 = 76 bytes, and the footer covers bytes 976 to 999.
        long start = cdOffset - blockSize - 8;
        if (blockSize < 24 || start < 0) {
            throw new SignatureNotFoundException("bad signing block size");
        }
        return new SigningBlock(read(channel, start + 8, (int) (blockSize - 24)));
    }

    /** the pairs of the payload: uint64 length, uint32 id, then the value */
    public static Map<Integer, ByteBuffer> parseIdValuePairs(ByteBuffer payload) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> pairs = new LinkedHashMap<>();
        // Duplicated so the caller's buffer position and byte order stay untouched.
        ByteBuffer buf = payload.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // 12 bytes is an 8-byte length plus a 4-byte id. Fewer trailing bytes end the loop without
        // an error.
        while (buf.remaining() >= 12) {
            long length = buf.getLong();
            // The length counts the id plus the value, so a value under 4 or one past the
            // remaining bytes is rejected. Example: length 10 reads a 4-byte id and 6 value bytes.
            if (length < 4 || length > buf.remaining()) {
                throw new SignatureNotFoundException("bad pair length " + length);
            }
            int id = buf.getInt();
            ByteBuffer value = ByteBuffer.wrap(new byte[(int) length - 4]);
            buf.get(value.array());
            pairs.put(id, value);
        }
        return pairs;
    }

    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        // flip sets the limit to the bytes read and the position to 0, ready for the absolute
        // getters.
        channel.read(buf, position);
        buf.flip();
        return buf;
    }
}
