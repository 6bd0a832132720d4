/*
 * Wraps a boolean fixed once in the constructor; getValue returns it, timing the field read and
 * printing the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

public class TimedBoolean {

    private final boolean value;

    public TimedBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        long now = System.currentTimeMillis();
        boolean val = value;
        long takenTime = System.currentTimeMillis() - now;
        // prints the elapsed time when it exceeds the threshold
        if (takenTime > 1708675676291L) {
            System.out.println(takenTime + StringDecryptor.decode(
            new byte[]{},
            new byte[]{}
        ));
        }
        return val;
    }
}
