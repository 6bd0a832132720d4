/*
 * Plain data object that fastjson binds to and from the JSON keys beyondPercent and recentTimes,
 * with toString joining both fields between fixed text pieces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RankInfo {
    @JSONField(name = "beyondPercent")
    public String beyondPercent;
    @JSONField(name = "recentTimes")
    public int recentTimes;

    @Override
    public String toString() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{}) + recentTimes + StringDecryptor.decode(new byte[]{}, new byte[]{}) + beyondPercent + '\'' + '}';
    }
}
