/*
 * Holds a notification's id, title, text and progress values and decides on each refresh whether
 * the target progress has changed. updateProgress stores the current and maximum values and calls
 * refreshNotification, which compares lastValue with targetValue, copies targetValue into
 * lastValue and passes the result to onRefresh, which subclasses implement. Because updateProgress
 * leaves targetValue alone, change detection depends on setTargetValue or resetTargetValue being
 * called separately. The NotificationManager is fetched lazily from the application context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 进度通知
 */
public abstract class ProgressNotification {
    private int notificationId;
    private String title;
    private String content;
    private int maxValue;
    private int currentValue;
    /**
     * Both start at 0, so refreshing before any target is set reports no change.
     */
    private int targetValue = 0;
    private int lastValue = 0;
    private NotificationManager notificationManager;

    public ProgressNotification(int notificationId, String title, String content) {
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 重新设置targetValue
     */
    public void resetTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 判断进度是否发生变化
     */
    public boolean hasValueChanged() {
        return (lastValue != targetValue);
    }

    /**
     * 同步上次值
     */
    public int syncLastValue() {
        lastValue = targetValue;
        return lastValue;
    }

    public int getLastValue() {
        return lastValue;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 刷新通知
     */
    public void refreshNotification(boolean syncFlag) {
        // Java evaluates arguments left to right, so hasValueChanged reads lastValue before
        // syncLastValue overwrites it; for lastValue 40 and targetValue 55 onRefresh gets true and
        // 55, and a second refresh with no new target gets false and 55.
        onRefresh(hasValueChanged(), syncLastValue(), syncFlag);
    }

    /**
     * 此方法需要继承，由子类实现
     *
     * @param isValueChanged 判断进度值是否发生变化
     * @param value          同步后的进度值
     * @param syncFlag       是否需要同步
     */
    public abstract void onRefresh(boolean isValueChanged, int value, boolean syncFlag);

    /**
     * 通过notificationId 关闭通知栏
     */
    public void cancelNotification() {
        // Cancels whatever id is current, so setNotificationId beforehand changes which
        // notification is closed.
        getNotificationManager().cancel(notificationId);
    }

    public NotificationManager getNotificationManager() {
        // The manager is cached after the first lookup.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) DownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 更新进度条进度
     *
     * @param currentValue 当前进度值
     * @param maxValue     最大进度值
     */
    public void updateProgress(int currentValue, int maxValue) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        // Progress updates always refresh with syncFlag true.
        refreshNotification(true);
    }
}
