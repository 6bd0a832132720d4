/*
 * Holds an ecpm response deserialized by fastjson, with one list keyed by ad platform and code id
 * and one keyed by ad type. Both element types sort by their key fields, then by execTime with the
 * newest first.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    public static class AdIdEcpm implements Comparable<AdIdEcpm> {
        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "codeId")
        public String codeId;

        @Override
        public int compareTo(AdIdEcpm another) {
            if (this == another) {
                return 0;
            }
            // adPlatform and codeId must be non-null, or equals throws NullPointerException.
            if (!adPlatform.equals(another.adPlatform)) {
                return adPlatform.compareTo(another.adPlatform);
            }
            if (!codeId.equals(another.codeId)) {
                return codeId.compareTo(another.codeId);
            }
            // The arguments are reversed so later times come first: execTime 200 sorts before 100.
            return Long.compare(another.execTime, execTime);
        }
    }

    public static class SeriesEcpm implements Comparable<SeriesEcpm> {
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(SeriesEcpm another) {
            if (this == another) {
                return 0;
            }
            if (adType != another.adType) {
                return Integer.compare(adType, another.adType);
            }
            // Within one adType, newer records come first, as in AdIdEcpm.
            return Long.compare(another.execTime, execTime);
        }
    }
}
