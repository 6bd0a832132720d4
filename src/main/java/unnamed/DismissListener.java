/*
 * Callback with two outcomes: one for finishing and one for cancelling.
 */
package unnamed;

public interface DismissListener {
    // 完成回调
    void onFinish();

    // 取消回调
    void cancel();
}
