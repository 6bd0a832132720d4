package unnamed;

import org.json.JSONObject;

/**
 * 事件上报接口
 */
public interface EventSink {
    /**
     * 投递上报事件
     * @param event 事件
     * @param parameters 参数
     */
    public void report(String event, JSONObject parameters);

    /**
     * 刷新事件
     */
    public void flush();
}
