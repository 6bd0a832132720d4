package unnamed;

import android.util.SparseArray;

/**
 * 任务缓存管理器，基于通知ID存储任务实例
 */
public class SparseTaskCache<T extends ProgressNotification> {

    /**
     * 条目集合，键为通知ID
     */
    private final SparseArray<T> entries = new SparseArray<>();

    /**
     * 移除并取消所有条目通知
     */
    public void clearAll() {
        SparseArray<T> temp = entries.clone();
        entries.clear();
        for (int i = 0; i < temp.size(); i++) {
            T entry = temp.get(temp.keyAt(i));
            entry.cancelNotification();
        }
    }

    /**
     * 移除指定ID的条目并取消其通知
     * @param notificationId 要释放的通知ID
     */
    public void release(int notificationId) {
        T entry = remove(notificationId);
        if (entry == null) {
            return;
        }
        entry.cancelNotification();
    }

    /**
     * 更新指定ID的条目并刷新通知
     * @param notificationId 任务ID
     * @param taskState 新的任务目标值
     */
    public void updateAndClose(int notificationId, int taskState) {
        T entry = get(notificationId);
        if (entry == null) {
            return;
        }
        entry.resetTargetValue(taskState);
        entry.refreshNotification(false);
    }

    /**
     * 添加或更新条目
     * @param entry 要添加的条目
     */
    public void put(T entry) {
        entries.remove(entry.getNotificationId());
        entries.put(entry.getNotificationId(), entry);
    }

    /**
     * 根据通知ID获取条目
     * @param notificationId 通知ID
     * @return 对应的条目，不存在时返回null
     */
    public T get(int notificationId) {
        T entry = entries.get(notificationId);
        return entry;
    }

    /**
     * 根据通知ID移除条目
     * @param notificationId 通知ID
     * @return 移除的条目，不存在时返回null
     */
    public T remove(int notificationId) {
        final T entry = get(notificationId);
        if (entry != null) {
            entries.remove(notificationId);
            return entry;
        }
        return null;
    }

    /**
     * 更新条目状态
     * @param notificationId 通知ID
     * @param currentProgress 当前进度
     * @param maxProgress 最大进度
     */
    public void updateState(int notificationId, int currentProgress, int maxProgress) {
        T entry = get(notificationId);
        if (entry == null) {
            return;
        }
        entry.resetTargetValue(3);
        entry.updateProgress(currentProgress, maxProgress);
    }

    /**
     * 检查条目是否存在
     * @param notificationId 通知ID
     * @return true表示存在，false表示不存在
     */
    public boolean contains(int notificationId) {
        return get(notificationId) != null;
    }

}
