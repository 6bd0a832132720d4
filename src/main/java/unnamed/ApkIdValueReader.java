/*
 * Reads ID-value entries from an APK's signing block. readIdValuePairs opens the file, locates the
 * block through SigningBlockParser and parses its payload into a map. readValueById and
 * readStringById each look up one ID and copy it out as bytes or as a UTF-8 string. A missing
 * signing block, an I/O error or an absent ID all give null rather than an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkIdValueReader {
    private ApkIdValueReader() {
    }

    /**
     * Copies only the bytes from position to limit, shifted by arrayOffset, so a buffer that is a
     * slice of a larger array yields just its own bytes; the buffer must be backed by an
     * accessible array.
     */
    private static byte[] toByteArray(ByteBuffer byteBuffer) {
        byte[] buf = byteBuffer.array();
        return Arrays.copyOfRange(buf, byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.arrayOffset() + byteBuffer.limit());
    }

    /**
     * Gives null when no signing block is found or reading fails; the channel and the file are
     * closed in finally on every path, and errors from close are ignored.
     */
    private static Map<Integer, ByteBuffer> readIdValuePairs(File apkFile) {
        RandomAccessFile apk = null;
        FileChannel channel = null;
        try {
            Map<Integer, ByteBuffer> result = null;
            apk = new RandomAccessFile(apkFile, "r");
            channel = apk.getChannel();
            result = SigningBlockParser.parseIdValuePairs(SigningBlockParser.findSigningBlock(channel).getPayload());
            return result;
        } catch (SignatureNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 按 ID 读取原始值，不存在时返回 null
     */
    public static byte[] readValueById(File apkFile, int id) {
        Map<Integer, ByteBuffer> pairs = readIdValuePairs(apkFile);
        if (pairs == null) {
            return null;
        }
        ByteBuffer byteBuffer = pairs.get(id);
        if (byteBuffer == null) {
            return null;
        }
        return toByteArray(byteBuffer);
    }

    public static String readStringById(File apkFile, int id) {
        byte[] buf = readValueById(apkFile, id);
        if (buf == null) {
            return null;
        }
        try {
            return new String(buf, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
