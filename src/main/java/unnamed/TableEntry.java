/*
 * Reads one fixed-size table record at its index from a channel, in the reader's byte order.
 * Example: header offset 64, entry size 32 and index 2 give position 128, and the four fields are
 * read at bytes 128, 132, 136 and 148.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TableEntry extends MediaBoxes.BoxIndex {

    public TableEntry(ByteReader channel, MediaBoxes.BoxReader reader, long index) throws IOException {
        ByteBuffer entryBuffer = ByteBuffer.allocate(4);
        entryBuffer.order(reader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long position = reader.programHeaderOffset + (index * reader.programHeaderEntrySize);
        this.offset = channel.readInt(entryBuffer, position);
        this.size = channel.readInt(entryBuffer, position + 4);
        this.count = channel.readInt(entryBuffer, position + 8);
        this.flags = channel.readInt(entryBuffer, position + 20);
    }
}
