package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

/**
 * 弹窗相关的数据埋点
 */
public class PopupTrackData extends JsonSerializable {
    /** 弹窗ID */
    @AutoSensorsField("pop_id")
    public String popId;

    /** 弹窗标题 */
    @AutoSensorsField("pop_title")
    public String popTitle;

    /** 操作 */
    @AutoSensorsField("action")
    public String action;

    /** 按钮标题 */
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;

}
