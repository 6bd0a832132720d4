package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The info word of a 64-bit ELF section header (offset 44 in the entry). */
public class SegmentReader extends MediaBoxes.BoxSize {
    public SegmentReader(ByteReader reader, MediaBoxes.BoxReader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        value = reader.readAt(buffer, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 44);
    }
}
