/*
 * Holds advertising statistics that fastjson maps to and from JSON, with each public field bound
 * to the key named in its JSONField annotation. The timestamp and the counts are long values. The
 * ARPU and eCPM figures are kept as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatsData {

    @JSONField(name = "dataTime")
    public long dataTime;
    @JSONField(name = "realtimeAllArpu")

    public String realtimeAllArpu;
    @JSONField(name = "splashShowCount")

    public long splashShowCount;
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    @JSONField(name = "lastRewardVideoEcpms")

    public String lastRewardVideoEcpms;
    @JSONField(name = "rewardVideoFinishCount")

    public long rewardVideoFinishCount;
    @JSONField(name = "todayRewardVideoFinishCount")

    public long todayRewardVideoFinishCount;


    @Override
    public String toString() {
        // Joins labels produced by StringDecryptor.decode with each field value. Each of the three
        // String fields is followed by a single quote, and a closing brace ends the result.
        return StringDecryptor.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }
}
