/*
 * Video playback record that fastjson maps to and from JSON through the field names given in the
 * annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdVideoRecord {

    /**
     * The annotation pins the JSON key, so renaming the field does not change the serialized form.
     */
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes; //开始播放时间戳

    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;  //结束播放时间戳

    @JSONField(name = "ecpm")
    public String ecpm; //ecpm

    /**
     * Joins the decoded literal pieces with the three field values and ends with a quote and a
     * closing brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
