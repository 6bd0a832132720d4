/*
 * Receives a state level; the constants name low, middle and high as 1, 2 and 3.
 */
package unnamed;

public interface StatusCallback2 {
    public static final int STATE_HIGH = 3;
    public static final int STATE_LOW = 1;
    public static final int STATE_MID = 2;

    void setState(int i);
}
