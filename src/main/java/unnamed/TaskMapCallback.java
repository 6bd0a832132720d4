package unnamed;

import java.util.HashMap;

/**
 * 任务地图回调
 */
public interface TaskMapCallback {
    /**
     * 数据完成
     *
     * @param tProviders 任务地图
     */
    void onComplete(HashMap<Integer, LoaderEntry> tProviders);
}
