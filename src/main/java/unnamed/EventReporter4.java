package unnamed;

/**
 * 事件上报接口
 */
public interface EventReporter4 {
    /**
     * 日志标签
     */
    String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * 上报事件
     *
     * @param category   分类
     * @param action     行为
     * @param adId       广告ID
     * @param inadId     子广告ID
     * @param eventValue 事件值
     */
    void onEvent(String category, String action, String adId, int inadId, String eventValue);

    /**
     * 上报事件
     *
     * @param category    分类
     * @param action      行为
     * @param label       标记
     * @param countKey    是否计数
     * @param countSumKey 是否计入总和
     * @return 频道ID
     */
    int onSelect(String category, String action, String label, boolean countKey, boolean countSumKey);

    /**
     * 上报日志
     *
     * @param level   日志等级
     * @param tag     模块标记
     * @param content 日志内容
     */
    void onLog(String level, String tag, String content);
}
