/*
 * Callback given both the previous and the new boolean state after a change.
 */
package unnamed;

public interface PairToggleListener {

    /**
     * 状态发生变更之后执行该方法
     */
    void onStateChanged(boolean oldState, boolean newState);
}
