/*
 * Holds one ad-slot result parsed by fastjson, mapping snake_case JSON keys onto public string
 * fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告位信息
 */
public class AdPosResult extends AbstractBase {
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "adpos_id")
    public String adposId;
    @JSONField(name = "result_info")
    public String resultInfo;
}
