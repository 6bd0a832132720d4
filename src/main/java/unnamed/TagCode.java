/*
 * A TaggedValue with an Object payload, built from a tag alone or a tag and value, with three int
 * codes.
 */
package unnamed;

public class TagCode extends TaggedValue<Object> {

    public static final int CODE_ONE       = 1;
    public static final int CODE_TWO         = 2;
    public static final int CODE_NONE = 0;

    public TagCode(int tag) {
        super(tag);
    }

    public TagCode(int tag, Object value) {
        super(tag, value);
    }
}
