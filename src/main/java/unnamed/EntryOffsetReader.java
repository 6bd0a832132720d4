/*
 * Reads one 4-byte field from a header-table entry, in the byte order given by the box reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryOffsetReader extends MediaBoxes.BoxSize {
    public EntryOffsetReader(ByteReader byteReader, MediaBoxes.BoxReader boxReader, int i) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(boxReader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The position is the table start plus i entries, plus 28; for example, offset 64, entry
        // size 40 and i = 2 read at 64 + 80 + 28 = 172.
        this.value = byteReader.readAt(buffer, boxReader.sectionHeaderOffset + (i * boxReader.sectionHeaderEntrySize) + 28L);
    }
}
