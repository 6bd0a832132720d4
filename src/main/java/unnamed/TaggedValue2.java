/*
 * A mutable holder that pairs an int tag with a value of any type. The no-argument constructor
 * leaves tag at 0 and value null, and TaggedValue2(int) sets value to null.
 */
package unnamed;

public class TaggedValue2<T> {
    public int tag;
    public T value;

    public TaggedValue2() {
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public T getValue() {
        return value;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public TaggedValue2(int tag) {
        this(tag, null);
    }

    public TaggedValue2(int tag, T value) {
        this.tag = tag;
        this.value = value;
    }
}
