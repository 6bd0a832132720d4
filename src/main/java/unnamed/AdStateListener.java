/*
 * Receives ad state codes (0 idle, 1 loaded, 2 failed) and closure.
 */
package unnamed;

public interface AdStateListener {

    int STATE_IDLE = 0;

    int STATE_LOADED = 1;

    int STATE_FAILED = 2;

    void onStateChanged(int state);

    void onClose();


}
