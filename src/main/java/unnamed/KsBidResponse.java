/*
 * Fastjson maps a bid response JSON object onto these public fields by the names in @JSONField.
 * The nested classes follow the JSON nesting: response, then the origin response, then its list of
 * bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价响应的 JSON 数据模型
 */
public class KsBidResponse {

    @JSONField(name = "requestId")
    public String requestId;

    /**
     * Missing JSON keys leave fields null, so readers must check originResponse and adBids.
     */
    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse originResponse; //原始竞价响应

    public static class KsOriginResponse {
        @JSONField(name = "result")
        public String result;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "adBids")
        public List<BidAd> adBids;

        /**
         * One bid entry. Prices stay as strings, so converting them to numbers is left to the
         * reader.
         */
        public static class BidAd {

            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "creativeId")
            public String creativeId;

            /**
             * Win and loss notice URLs are kept as plain strings; nothing here calls them.
             */
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;  //竞价成功通知地址

            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;  //竞价失败通知地址
        }
    }
}
