/*
 * Callback contract for one ad load: reports success, or an error code with a message, and defines
 * the load-state constants.
 */
package unnamed;

public interface AdCallback3 {
    interface AdStatus {
        int STATUS_IDLE = 0;//未加载未知
        int STATUS_LOADING = 1;//正在加载
        int STATUS_LOADED = 2;//已加载
        int STATUS_FAILED = 3;//加载失败
    }

    void onSuccess();

    void onError(int code, String msg);

}
