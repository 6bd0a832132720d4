/*
 * Receives progress values and messages, can be reset, and defines four integer Status codes.
 */
package unnamed;

public interface StatusCallback {
    void onStatus(int progress, String message);    
    void reset();
    public interface Status {
        int NONE = 0;
        int STARTED = 1;
        int PAUSED = 2;
        int DONE = 3;
    }
}
