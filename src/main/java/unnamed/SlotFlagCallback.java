/*
 * FlagChecker listener for one AdPositionConfig. It stores the boolean result on that config, then
 * posts a SlotFlagTask to the main thread. That task hands the config and result to
 * UserSessionManager.applyResult.
 */
package unnamed;

public class SlotFlagCallback implements FlagChecker.CheckListener {

    public final UserSessionManager userSessionManager;
    public final AdPositionConfig positionConfig;

    public SlotFlagCallback(UserSessionManager userSessionManager, AdPositionConfig positionConfig) {
        this.userSessionManager = userSessionManager;
        this.positionConfig = positionConfig;
    }

    @Override
    public void onResult(boolean result) {
        long nanoTime = System.currentTimeMillis();
        // Storing the flag before posting guarantees the config carries it when SlotFlagTask runs.
        this.positionConfig.flag = result;
        HandlerUtils.postToMainThread(new SlotFlagTask(this, result));
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676843L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
