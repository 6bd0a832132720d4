/*
 * Reads one 16-byte record holding two longs, a start and an end, from the table at base, using
 * the byte order of the enclosing box.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryOffsets extends MediaBoxes.BoxHeader {
    public EntryOffsets(ByteReader reader, MediaBoxes.BoxReader type, long base, int offset) throws IOException {
        ByteBuffer tmp = ByteBuffer.allocate(8);
        tmp.order(type.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Record n starts at base + n * 16, so base 100 and offset 3 read start at 148 and end at
        // 156; offset * 16 is computed in int before it is widened.
        this.start = reader.readLong(tmp, base + offset * 16);
        end = reader.readLong(tmp, base + offset * 16 + 8);
    }
}
