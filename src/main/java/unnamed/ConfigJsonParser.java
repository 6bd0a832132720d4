/*
 * Turns org.json objects into ad configuration beans. parseRemoteConfig fills an AdConfigInfo in
 * two steps: first fillPositionConfig, which accepts it as an AdPositionConfig, then the
 * info-level keys. parsePositionConfig fills a bare AdPositionConfig the same way. parseListConfig
 * parses a raw string into the three string lists of an AdConfigLists. Fields are read with the
 * opt* accessors, so missing or mistyped keys fall back to defaults instead of throwing; key names
 * come from StringDecoder.decode, and the public parsers log the fastjson form of their result
 * when SdkFacade.isDebug() is true.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser for config json data.
 *
 * 配置json数据解析器
 */
public class ConfigJsonParser {

    /**
     * Reads each element with optString, so numbers come back as their text, and drops empty
     * strings, so the list can be shorter than the array; for example ["a", "", 3] gives ["a",
     * "3"]. A null or empty array gives an empty list, never null, so callers can assign the
     * result straight into bean fields.
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long recordTime = System.currentTimeMillis();

        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }

        long costTime = System.currentTimeMillis() - recordTime;
        if (costTime > 1708675676834L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Parses the config info, including the position config fields.
     *
     * @param json the json object
     * @return  the config object
     */
    public static AdConfigInfo parseRemoteConfig(JSONObject json) {
        long recordTime = System.currentTimeMillis();

        // The result is never null: with a null json every field keeps the AdConfigInfo defaults.
        AdConfigInfo adConfigInfo = new AdConfigInfo();
        if (json != null) {
            // Position fields are written first, into the same object, before the info-level keys
            // below.
            fillPositionConfig(adConfigInfo, json);
            adConfigInfo.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            adConfigInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adConfigInfo.sourceName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adConfigInfo.sessionId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            adConfigInfo.trackingUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adConfigInfo.cacheEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            adConfigInfo.autoPlay = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // timeoutMillis is assigned only when the key is present, so an absent key keeps
            // whatever the AdConfigInfo initializer set rather than the 0 fallback of optLong.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adConfigInfo.timeoutMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            adConfigInfo.retryEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            adConfigInfo.placementId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adConfigInfo.sceneCode = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // tags is always a non-null list, empty when the key is missing or does not hold an
            // array.
            adConfigInfo.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adConfigInfo.label = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adConfigInfo.region = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Debug-only dump of the whole parsed bean through fastjson; it also runs for null input,
        // logging the empty bean.
        if (SdkFacade.isDebug()) {
            LogUtil3.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfigInfo));
        }

        long costTime = System.currentTimeMillis() - recordTime;
        if (costTime > 1708675676834L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adConfigInfo;
    }

    /**
     * Parses the list config from a json string.
     *
     * @param sdkInfoJson the json object string
     * @return  the config list object, or null if the string is empty
     */
    public static AdConfigLists parseListConfig(String sdkInfoJson) {
        long recordTime = System.currentTimeMillis();

        // A null or empty string returns null rather than an empty AdConfigLists, so callers must
        // null-check.
        if (TextUtils.isEmpty(sdkInfoJson)) {
            long costTime = System.currentTimeMillis() - recordTime;
            if (costTime > 1708675676834L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfigLists adConfigLists = new AdConfigLists();

        // Malformed JSON is caught and printed, and the method still returns the new AdConfigLists
        // with names, values and keys left at their initial values, because the JSONObject
        // constructor throws before any of them is assigned.
        try {
            JSONObject json = new JSONObject(sdkInfoJson);

            adConfigLists.names = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adConfigLists.values = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adConfigLists.keys = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (SdkFacade.isDebug()) {
            LogUtil3.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfigLists));
        }

        long costTime = System.currentTimeMillis() - recordTime;
        if (costTime > 1708675676834L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adConfigLists;
    }

    /**
     * Writes position fields into an existing bean so parseRemoteConfig can reuse it on an
     * AdConfigInfo; a null object returns without touching the bean. Defaults differ per field:
     * enabled true, count 1, weight 0, expireTime 0, preload and fallback false.
     */
    private static void fillPositionConfig(AdPositionConfig adPositionConfig, JSONObject jsonObj) {
        long recordTime = System.currentTimeMillis();

        if (jsonObj == null) {
            long costTime = System.currentTimeMillis() - recordTime;
            if (costTime > 1708675676834L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adPositionConfig.positionId = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adPositionConfig.enabled = jsonObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        adPositionConfig.weight = jsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        adPositionConfig.count = jsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // optJSONObject yields null when the key is absent or holds a non-object, and
        // parseFrequencyConfig then returns null, so frequency can be null while adSources below
        // is always a list.
        adPositionConfig.frequency = parseFrequencyConfig(jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adPositionConfig.preload = jsonObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adPositionConfig.type = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adPositionConfig.fallback = jsonObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adPositionConfig.adSources = parseStringList(jsonObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adPositionConfig.expireTime = jsonObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long costTime = System.currentTimeMillis() - recordTime;
        if (costTime > 1708675676834L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing object gives null rather than a disabled config; when the object is present,
     * enabled defaults to false and intervalMillis to 0.
     */
    private static FrequencyConfig parseFrequencyConfig(JSONObject jsonObj) {
        long recordTime = System.currentTimeMillis();

        if (jsonObj == null) {
            long costTime = System.currentTimeMillis() - recordTime;
            if (costTime > 1708675676834L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        FrequencyConfig frequencyConfig = new FrequencyConfig();
        frequencyConfig.enabled = jsonObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        frequencyConfig.intervalMillis = jsonObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long costTime = System.currentTimeMillis() - recordTime;
        if (costTime > 1708675676834L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return frequencyConfig;
    }

    /**
     * Parses the ad position config.
     *
     * @param jsonObj the json object
     * @return  the position config object
     */
    public static AdPositionConfig parsePositionConfig(JSONObject jsonObj) {
        long recordTime = System.currentTimeMillis();

        // Always returns a new bean, even for a null jsonObj, in which case only the
        // AdPositionConfig constructor defaults apply.
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        fillPositionConfig(adPositionConfig, jsonObj);

        if (SdkFacade.isDebug()) {
            LogUtil3.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adPositionConfig));
        }

        long costTime = System.currentTimeMillis() - recordTime;
        if (costTime > 1708675676834L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionConfig;
    }
}
