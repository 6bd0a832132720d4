/*
 * A callback that reports whether an operation succeeded, with a message.
 */
package unnamed;

public interface CompletionCallback {
    void onCompleted(boolean success, String message);
}
