/*
 * Holds a user's login record, and each field's fastjson annotation fixes its JSON key to the
 * field's own name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginInfo {

    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "phoneId")
    public String phoneId;
    @JSONField(name = "prdId")
    public String prdId;
    @JSONField(name = "accessToken")
    public String accessToken;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    @JSONField(name = "ctime")
    public long ctime;
}
