/*
 * Holds one progress entry: an id fixed at construction, a mutable numeric value that starts at
 * 0.0, and an ad controller detail.
 */
package unnamed;

public class ProgressItem {
    public static final String KEY_PRIMARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String KEY_QUATERNARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public final String id;
    public double value;

    /**
     * Null until assigned.
     */
    public AbstractAdController detail;

    public ProgressItem(String id) {
        this.id = id;
    }
}
