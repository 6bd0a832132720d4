/*
 * Counts elapsed time upward toward a fixed total on a Handler, reporting progress through onTick
 * and completion through onFinish. start records startTime and posts an immediate tick. Each tick
 * adds the time since the previous startTime to accumulatedTime, then either finishes or schedules
 * the next tick. pause and resume both drop the pending tick without posting a new one. All state
 * is guarded by the instance lock, which the handler also takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 计时器类
 */
public abstract class CountdownTimer {

    /**
     * 计时总时长，单位：毫秒
     *
     */
    private final long millisInFuture;
    //  计时间隔
    private final long countDownInterval;
    //  上次更新计时的时间
    private long startTime;

    /**
     * The only message type posted; removeMessages uses it to cancel a pending tick.
     */
    private static final int MSG_TICK = 1;

    private long accumulatedTime = 0; // 用于累计已消耗的时间
    private boolean paused = false;   // 标记定时器是否暂停

    /**
     * @param millisInFuture
     *            计时时间长度，单位：毫秒
     * @param countDownInterval
     *            计时时间间隔，单位：毫秒
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 计时器刷新界面
     */
    private Handler tickHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs the timer, so
        // ticks and callbacks run on that thread.
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                // Returning here without rescheduling ends the tick chain until start is called
                // again.
                if (paused) {
                    return;  // 如果定时器暂停，不执行任何操作
                }

                long previousStartTime = startTime;
                startTime = SystemClock.elapsedRealtime();  // 更新 startTime
                long delayMillis = startTime - previousStartTime;  // 计算时间差
                accumulatedTime += delayMillis;  // 累加时间

                // Finishing posts no further tick, and the reported value may slightly exceed
                // millisInFuture.
                if (millisInFuture <= accumulatedTime) {
                    onFinish(accumulatedTime);
                    return;
                }

                onTick(accumulatedTime);

                // 调整下一个消息的延迟时间
                long sendDelay = millisInFuture - accumulatedTime;
                // With more than one interval left, the delay is trimmed to the next interval
                // boundary: at accumulated 1250 and interval 1000 the remainder 250 gives about
                // 750 ms. Otherwise the delay is the exact remaining time, so the last tick lands
                // on the total.
                if (sendDelay > countDownInterval) {
                    sendDelay = startTime + countDownInterval - SystemClock.elapsedRealtime()
                            - (accumulatedTime % countDownInterval);
                }

                // A tick that overran its interval yields a negative delay; whole intervals are
                // added until it is not.
                while (sendDelay < 0) {
                    sendDelay += countDownInterval;  // 确保延迟不为负值
                }

                sendMessageDelayed(obtainMessage(MSG_TICK), sendDelay);
            }
        }
    };


    /**
     * 重置计时
     *
     */
    public synchronized void reset() {
        // Only the total and the pause flag are cleared; a pending tick and startTime are left
        // unchanged.
        accumulatedTime = 0;
        paused = false;
    }

    /**
     * 停止待发送的计时消息，并累计到当前为止消耗的时间
     *
     */
    public synchronized CountdownTimer resume() {
        tickHandler.removeMessages(MSG_TICK);  // 清除待发送的消息
        long previousStartTime = startTime;
        startTime = SystemClock.elapsedRealtime();  // 更新开始时间
        long elapsedTime = startTime - previousStartTime;  // 计算新的已消耗时间
        accumulatedTime += elapsedTime;  // 累加之前的时间
        onTick(accumulatedTime);  // 更新计时器
        return this;
    }

    /**
     * 启动计时器
     *
     */
    public synchronized CountdownTimer start() {
        paused = false;  // 重置暂停状态
        if (millisInFuture <= accumulatedTime) {  // 如果已经超过定时长度
            onFinish(accumulatedTime);
            return this;
        }
        startTime = SystemClock.elapsedRealtime();  // 设置开始时间
        tickHandler.sendMessage(tickHandler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * 获取当前的已经流逝的时间
     *
     */
    public final synchronized long getElapsedTime() {
        return accumulatedTime + (SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * 暂停计时
     *
     */
    public synchronized void pause() {
        paused = true;
        tickHandler.removeMessages(MSG_TICK);  // 移除未发送的消息
    }

    /**
     * 每个计时间隔的回调
     *
     * @param millisUntilFinished
     *            已累计的计时时间，单位：毫秒
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 计时完成后的回调，在计时总时间用完后被执行。
     *
     * @param finishTime
     *            已累计的计时时间，单位：毫秒
     */
    public abstract void onFinish(long finishTime);

}
