/*
 * Holds a bid response that fastjson deserializes by the key named in each @JSONField: token, the
 * no-bid reason, and seatbid, a list of seats each holding a list of bids with a notice URL, a
 * loss URL and a price.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    /**
     * 竞价响应，包含以下字段：
     *
     * seatbid：SeatBid 对象的列表，每个对象包含需求方的竞价信息。
     * nbr：请求竞价失败的原因。
     * 每个 SeatBid 对象都包含以下字段：
     * bid：Bid 对象的列表，每个对象包含竞价的详细信息。
     * 每个 Bid 对象都包含以下字段：
     *
     * price：要支付的价格。
     * nurl：出价胜利时的通知 URL。
     * lurl：竞价失败时的通知 URL。
     */

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid{
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {

            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;

            /**
             * Kept as the string received; callers parse it themselves.
             */
            @JSONField(name = "price")
            public String price;
        }


    }
}
