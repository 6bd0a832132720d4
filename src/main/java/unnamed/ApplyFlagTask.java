/*
 * Runnable that carries one boolean result and the FlagCallback it came from. When run, it passes
 * that callback's session manager and config info, plus the result, to
 * UserSessionManager.applyUserInfoResult.
 */
package unnamed;

public class ApplyFlagTask implements Runnable {

    public final FlagCallback flagCallback;
    public final boolean result;

    public ApplyFlagTask(FlagCallback flagCallback, boolean flag) {
        this.flagCallback = flagCallback;
        this.result = flag;
    }

    @Override
    public void run() {
        long nanoTime = System.currentTimeMillis();
        // FlagCallback posts this task to the main thread, so this call happens there. By then
        // configInfo.flag has already been set to the same result.
        UserSessionManager.applyUserInfoResult(this.flagCallback.responseHandler.userSessionManager, this.flagCallback.configInfo, this.result);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676843L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
