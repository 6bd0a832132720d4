/*
 * Immutable pair of two nullable strings with value equality, so it can serve as a map or set key.
 */
package unnamed;

/**
 * @文件作用 字符串对
 */
public class StringPair {
    public final String key;
    public final String value;

    public StringPair(String k,String v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, since the class is not final.
        if (!(o instanceof StringPair)) return false;

        StringPair that = (StringPair) o;
        // A null field equals only a null field, so (null, "x") equals (null, "x") but not ("x",
        // "x").
        return (key != null ? key.equals(that.key) : that.key == null) && (value != null ? value.equals(that.value) : that.value == null);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        // Null fields contribute 0, which stays consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
