package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TableEntry extends MediaBoxes.BoxIndex {

    public TableEntry(ByteReader channel, MediaBoxes.BoxReader reader, long index) throws IOException {
        ByteBuffer entryBuffer = ByteBuffer.allocate(4);
        entryBuffer.order(reader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long position = reader.baseOffset + (index * reader.entrySize);
        this.size = channel.readInt(entryBuffer, position);
        this.type = channel.readInt(entryBuffer, position + 4);
        this.version = channel.readInt(entryBuffer, position + 8);
        this.entryCount = channel.readInt(entryBuffer, position + 20);
    }
}
