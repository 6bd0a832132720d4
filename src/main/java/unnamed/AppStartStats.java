/*
 * Holds app start counts and a long value; fastjson maps each field to its @JSONField name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStartStats {

@JSONField(name = "userTotalAppStartCount")
public int totalAppStartCount;

@JSONField(name = "userTodayAppStartCount")
public int todayAppStartCount;

@JSONField(name = "insertTimeMiss")
public long insertTimeMiss;

}
