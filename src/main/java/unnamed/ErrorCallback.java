/*
 * Callback that receives a numeric error code and a reason.
 */
package unnamed;

/**
 * 错误回调
 */
public interface ErrorCallback {
    void onError(int errorCode, String reason);
}
