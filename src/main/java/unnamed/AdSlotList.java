/*
 * Passes an integer index and an optional TextPair to TaggedValue's constructors; DEFAULT_INDEX is
 * zero.
 */
package unnamed;

public class AdSlotList extends TaggedValue<TextPair> {
    public static final int DEFAULT_INDEX = 0;

    public AdSlotList(int index, TextPair data) {
        super(index, data);
    }

    public AdSlotList(int index) {
        super(index);
    }

    public AdSlotList() {
    }
}
