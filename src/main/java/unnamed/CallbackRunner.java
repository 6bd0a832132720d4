package unnamed;

/**
 * Posts success or error callbacks to the main thread.
 */
public class CallbackRunner {

    /**
     * Executes the onSuccess callback on the main thread.
     *
     * @param callback The callback to be executed.
     * @param result The result to be passed to the callback.
     * @param <T> The type of the result.
     */
    public static <T> void postSuccess(ResultCallback3<T> callback, T result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startRunningTime = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long endRunningTime = System.currentTimeMillis() - startRunningTime;
                    if(endRunningTime > 1708675677482L) { System.out.println(endRunningTime + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                }
            });
        }
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1708675677482L) { System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Executes the onFailure callback on the main thread.
     *
     * @param callback The callback to be executed.
     * @param message The error message to be passed to the callback.
     */
    public static void postError(ResultCallback3 callback, String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startRunningTime = System.currentTimeMillis();
                    callback.onFailure(message);
                    long endRunningTime = System.currentTimeMillis() - startRunningTime;
                    if(endRunningTime > 1708675677482L) { System.out.println(endRunningTime + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                }
            });
        }
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1708675677482L) { System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }
}
