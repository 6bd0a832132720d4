/*
 * Fills the offset, size, count and flags fields inherited from MediaBoxes.BoxIndex with one entry
 * read from a table of fixed-size entries.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordHeader extends MediaBoxes.BoxIndex {
    public RecordHeader(ByteReader reader, MediaBoxes.BoxReader options, long i) throws IOException {
        int offsetSize = 8;
        ByteBuffer bb = ByteBuffer.allocate(offsetSize);
        // All four fields use the byte order that options declares.
        bb.order(options.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Read the fields of entry i from the entry table
        long infoOff = options.programHeaderOffset + options.programHeaderEntrySize * i;
        offset = reader.readOffset(bb, infoOff);
        size = reader.readLong(bb, infoOff + offsetSize);
        count = reader.readLong(bb, infoOff + offsetSize * 2);
        flags = reader.readLong(bb, infoOff + offsetSize * 5);
    }
}
