/*
 * Callback that reports completion as a success flag plus a message.
 */
package unnamed;

public interface ResultCallback12 {
    void onResult(boolean success, String message);
}
