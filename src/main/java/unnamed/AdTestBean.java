/*
 * Bean for one ad test entry, filled by fastjson from the JSON keys isMatch, testName and owner,
 * with toString joining all three.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdTestBean {

    //精确匹配条件
    @JSONField(name = "isMatch")
    public int isMatch;

    //广告测试的名称
    @JSONField(name = "testName")
    public String testName;

    //测试的负责人
    @JSONField(name = "owner")
    public String owner;

    @Override
    public String toString() {
        // Puts a decoded prefix before each value, wraps owner and testName in single quotes, and
        // ends with a closing brace.
        return StringDecryptor.decode(new byte[]{}, new byte[]{}) + isMatch +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + owner + "'" +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + testName +
                "'}";
    }
}
