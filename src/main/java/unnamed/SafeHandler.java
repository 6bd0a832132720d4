/*
 * Handler that hands each message it processes to a wrapped Handler. Any Exception thrown there is
 * caught and its stack trace printed, instead of propagating on this handler's thread. The
 * inherited no-argument constructor binds this handler to the looper of the thread that creates
 * it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 转发消息给目标Handler,并吞掉处理时的异常
 */
public class SafeHandler extends Handler {

    private Handler target;

    public SafeHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // handleMessage is called directly, so the target's code runs on this handler's looper
            // thread, not the target's. Only Exception is caught, so Errors still propagate.
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675677508L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
