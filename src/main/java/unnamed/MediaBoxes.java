/*
 * Declares plain data holders for header, size and index records, plus an abstract reader whose
 * public fields hold parse state and whose three read methods return those holders. The holders
 * have no behavior of their own, so everything about how they are filled depends on the subclass
 * of BoxReader that implements the read methods.
 */
package unnamed;

import java.io.IOException;

public interface MediaBoxes {

    abstract class BoxHeader {
        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = 1;
        public static final int TYPE_5 = 5;

        /**
         * Public and unchecked; nothing in this class keeps start at or below end.
         */
        public long start;
        public long end;
    }

    abstract class BoxSize {
        public long value;
    }

    abstract class BoxIndex {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;

        public long offset;
        public long size;
        public long count;
        public long flags;
    }

    abstract class BoxReader {
        public static final int REGION_A = 2;
        public static final int REGION_B = 2;
        public static final int REGION_C = 1;

        public int trackCount;
        public long duration;
        public int width;
        public int height;
        public long position;
        public int rate;
        public int level;
        public int flags;
        public boolean closed;
        public boolean bigEndian;
        public int type;
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        /**
         * Each read method hands back one of the holder types above, and IOException lets an
         * implementation pass stream errors straight to the caller.
         */
        public abstract BoxHeader readHeader(long size, int kind) throws IOException;
        public abstract BoxSize readBlock(int type) throws IOException;
        public abstract BoxIndex readIndex(long length) throws IOException;
    }
}
