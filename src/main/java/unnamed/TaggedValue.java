/*
 * Mutable holder pairing an int code with an optional value of type T. The fields are public, so
 * the setters and direct field access are interchangeable, and the no-argument constructor leaves
 * code at 0 and value null.
 */
package unnamed;

public class TaggedValue<T> {
    public int code;
    public T value;

    public TaggedValue(int code) {
        this(code, null);
    }

    public TaggedValue(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public TaggedValue() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public T getValue() {
        return value;
    }
}
