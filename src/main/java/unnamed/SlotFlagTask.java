/*
 * Runnable posted by SlotFlagCallback. When run, it applies the stored boolean and the callback's
 * position config to the callback's session manager through UserSessionManager.applyResult.
 */
package unnamed;

public class SlotFlagTask implements Runnable {

    public final SlotFlagCallback slotFlagCallback;
    public final boolean result;

    public SlotFlagTask(SlotFlagCallback slotFlagCallback, boolean flag) {
        this.slotFlagCallback = slotFlagCallback;
        this.result = flag;
    }

    @Override
    public void run() {
        long nanoTime = System.currentTimeMillis();
        // This runs on the main thread after positionConfig.flag has already been set to the same
        // result.
        UserSessionManager.applyResult(this.slotFlagCallback.userSessionManager, this.slotFlagCallback.positionConfig, this.result);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708675676842L) {
            System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
