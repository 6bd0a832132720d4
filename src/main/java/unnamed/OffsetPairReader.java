/*
 * Reads one pair of 4-byte integers from a table of 8-byte entries, using the byte order the box
 * reader reports, and stores them in the inherited start and end fields.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPairReader extends MediaBoxes.BoxHeader {
  public OffsetPairReader(ByteReader data, MediaBoxes.BoxReader reader, long index, int entryIndex) throws IOException {
    // One 4-byte buffer is reused for both reads; its byte order must be set before readInt is
    // called.
    ByteBuffer buffer = ByteBuffer.allocate(4);
    ByteOrder order;
    if (reader.bigEndian) {
      order = ByteOrder.BIG_ENDIAN;
    } else {
      order = ByteOrder.LITTLE_ENDIAN;
    }

    buffer.order(order);
    // Each entry is two 4-byte values, 8 bytes in all
    index = index + (long)(entryIndex * 8);
    this.start = data.readInt(buffer, index);
    this.end = data.readInt(buffer, index + 4L);
  }
}
