/*
 * Receives countdown ticks and completion; constants name three states.
 */
package unnamed;

public interface CountdownListener {

    int STATE_NONE = 0;

    int STATE_ACTIVE = 1;

    int STATE_FINISHED = 2;

    void onTick(int value);

    void onFinish();
}
