/*
 * Reads a binary header as a MediaBoxes.BoxReader. The constructor reads the type, table offsets,
 * entry sizes, counts and name index at fixed byte offsets using the chosen byte order. The three
 * lookup methods then pass the same ByteReader and this reader to small entry objects, which rely
 * on those header values.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfReader extends MediaBoxes.BoxReader {

    private final ByteReader reader;

    public ElfReader(boolean bigEndia, ByteReader reader) throws IOException {
        this.bigEndian = bigEndia;
        this.reader = reader;
        // One 4-byte buffer is reused for every read. Its byte order is set once here, before any
        // field is read.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readShort(buffer, 16);

        programHeaderOffset = reader.readInt(buffer, 28);
        sectionHeaderOffset = reader.readInt(buffer, 32);

        programHeaderEntrySize = reader.readShort(buffer, 42);
        programHeaderCount = reader.readShort(buffer, 44);

        sectionHeaderEntrySize = reader.readShort(buffer, 46);
        sectionHeaderCount = reader.readShort(buffer, 48);
        sectionNameIndex = reader.readShort(buffer, 50);
    }

    @Override
    public MediaBoxes.BoxSize readBlock(int index) throws IOException {
        // Returns an EntryOffsetReader for the entry at this index, sharing this reader's source
        // and header values.
        return new EntryOffsetReader(reader, this, index);
    }

    @Override
    public MediaBoxes.BoxIndex readIndex(long offset) throws IOException {
        return new TableEntry(reader, this, offset);
    }

    @Override
    public MediaBoxes.BoxHeader readHeader(long offset, int size) throws IOException {
        return new OffsetPairReader(reader, this, offset, size);
    }
}
