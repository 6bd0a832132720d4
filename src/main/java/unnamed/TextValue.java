/*
 * Holds one string and bases equality, hashing and the text form on it. equals and hashCode both
 * read the string through getValue, so two instances with equal strings, or both with null, are
 * equal and have the same hash. canEqual keeps equality symmetric if a subclass overrides it.
 * Every method prints only when its elapsed time passes a fixed threshold.
 */
package unnamed;

public class TextValue {
    private String value;

    public void setValue(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        value = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Checks run in this order: same object, then type, then the other object's canEqual, then a
     * null-safe string comparison.
     */
    public boolean equals(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(obj instanceof TextValue)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!((TextValue) obj).canEqual(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            String value = getValue();
            String value2 = ((TextValue) obj).getValue();
            // When value is non-null, equals returns false for a null value2, so the null branch
            // matches only when both values are null.
            if (value != null ? value.equals(value2) : value2 == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675677466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675677466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = getValue();
        // Example: a null value gives 59 + 43 = 102. Otherwise the result is 59 plus the string's
        // hash, which wraps around on int overflow.
        int hashCode = 59 + (value == null ? 43 : value.hashCode());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode;
    }

    /**
     * Returns true for any TextValue, including subclasses. A subclass can override it to refuse
     * equality with plain TextValue instances.
     */
    public boolean canEqual(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = obj instanceof TextValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null value comes out as the text null between the two decoded pieces, because string
        // concatenation turns null into that text.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + getValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
