/*
 * Listener for FlagChecker results tied to one AdConfigInfo. It records the boolean on the config,
 * then hands the rest of the work to an ApplyFlagTask on the main thread. That task reaches the
 * session manager through responseHandler.
 */
package unnamed;

public class FlagCallback implements FlagChecker.CheckListener {

    public final ResponseHandler responseHandler;
    public final AdConfigInfo configInfo;

    public FlagCallback(ResponseHandler parseRunnable, AdConfigInfo remoteConfigInfo) {
        this.responseHandler = parseRunnable;
        this.configInfo = remoteConfigInfo;
    }

    @Override
    public void onResult(boolean result) {
        long nanoTime = System.currentTimeMillis();
        // The flag is stored on the calling thread before posting, so the config already carries
        // it when ApplyFlagTask runs.
        this.configInfo.flag = result;
        HandlerUtils.postToMainThread(new ApplyFlagTask(this, result));
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676843L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
