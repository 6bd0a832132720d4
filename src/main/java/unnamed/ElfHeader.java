/*
 * Parses the fixed fields of a 64-bit ELF header from a ByteReader. It then acts as a factory for
 * the readers of later structures, handing each one the same source and itself.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends MediaBoxes.BoxReader {

    private final ByteReader source;

    public ElfHeader(boolean bigEndian, ByteReader source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // One 8-byte buffer, big enough for the widest read, is reused for every field; its byte
        // order must be set before any read.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Offsets follow the 64-bit ELF header layout, from the object type at 16 to the
        // section-name index at 62.
        this.type = source.readShort(buffer, 16);
        this.programHeaderOffset = source.readLong(buffer, 32);
        this.sectionHeaderOffset = source.readLong(buffer, 40);
        this.programHeaderEntrySize = source.readShort(buffer, 54);
        this.programHeaderCount = source.readShort(buffer, 56);
        this.sectionHeaderEntrySize = source.readShort(buffer, 58);
        this.sectionHeaderCount = source.readShort(buffer, 60);
        this.sectionNameIndex = source.readShort(buffer, 62);
    }

    @Override
    public MediaBoxes.BoxSize readBlock(int offset) throws IOException {
        return new SegmentReader(source, this, offset);
    }

    @Override
    public MediaBoxes.BoxIndex readIndex(long offset) throws IOException {
        return new RecordHeader(source, this, offset);
    }

    @Override
    public MediaBoxes.BoxHeader readHeader(long offset, int size) throws IOException {
        return new EntryOffsets(source, this, offset, size);
    }
}
