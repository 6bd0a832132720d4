/*
 * Subtype of TaggedValue2 that defines two tag constants, 0 and 1, and passes the tag and optional
 * content to the superclass.
 */
package unnamed;

public class IntResult extends TaggedValue2 {
    public static final int TYPE_PRIMARY = 0;

    public static final int TYPE_SECONDARY = 1;

    public IntResult() {
    }

    public IntResult(int tag) {
        super(tag);
    }

    public IntResult(int tag, Object content) {
        super(tag, content);
    }
}
