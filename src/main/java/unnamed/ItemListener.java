/*
 * Callbacks on DownloadTask2.TaskHandle items: one notification when an item is added, and two
 * boolean queries for visibility and enablement.
 */
package unnamed;

public interface ItemListener {
    /**
     * 添加新的item回调
     */
    void onItemAdded(DownloadTask2.TaskHandle task);

    /**
     * 检测到要显示的item
     */
    boolean isItemVisible(DownloadTask2.TaskHandle task);

    /**
     * 检测到不可用的item
     */
    boolean isItemEnabled(DownloadTask2.TaskHandle task);
}
