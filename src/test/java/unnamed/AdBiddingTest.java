/*
 * Each test builds a bidding loader whose win and loss notices are overridden to append the
 * computed price to notices, then settles it against a rival loader of a given eCPM and reads the
 * prices back. The second test uses the bid record store singleton: a fresh record is reported for
 * its type, and a record stamped 25 hours ago is not.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Server bidding: win price against the runner-up, loss price of the winner, win/loss notices; bid records for the report. */
@RunWith(RobolectricTestRunner.class)
public class AdBiddingTest {
    /**
     * Shared by both bidders of the first test and filled in call order, so the win notice is at
     * index 0 and the loss notice at index 1.
     */
    private final List<String> notices = new ArrayList<>();

    /**
     * Only the eCPM differs between items; the ad id and platform stay fixed.
     */
    private PositionConfigBean.PositionConfigItem item(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("b");
        item.setAdPlatform("none");
        item.setThirdEcpm(ecpm);
        return item;
    }

    private BiddingAdLoader2 bidder() {
        BiddingAdLoader2 loader = new BiddingAdLoader2(RuntimeEnvironment.getApplication(), new TimedDefaultStrategy(), item(0), null, new PageViewState(), "scene") {
            @Override public void notifyWin() { notices.add("win " + winPrice); }
            @Override public void sendLossResult() { notices.add("loss " + lossPrice); }
            // Left empty so that settling a bid does nothing beyond the two recorded notices.
            @Override public void onBidFinish() { }
        };
        loader.setBidding(true);
        // The bidder's own bid is 5.0 in every test.
        loader.setBidInfo("req", 5.0, "token", null);
        return loader;
    }

    private AdLoader other(double ecpm) {
        return new AdRequestLoader(RuntimeEnvironment.getApplication(), new TimedDefaultStrategy(), item(ecpm), null, new PageViewState(), "scene");
    }

    @Test
    public void winnerPaysRunnerUpPlusRatioAndLoserQuotesWinner() {
        // Each line settles a new bidder: a rival of eCPM 3.0 yields "win 400", and a rival of 8.0
        // yields "loss 900".
        bidder().onBiddingSuccess(other(3.0));
        bidder().onBiddingFail(other(8.0));
        assertEquals("win 400", notices.get(0));
        assertEquals("loss 900", notices.get(1));
    }

    @Test
    public void bidRecordIsReportedUntilADayOld() {
        // hidden store names and keys all read "" here: start from an empty record store
        ProcessMmkvCache.openMmkv("").encode("", "");
        BidRecordManager records = BidRecordManager.getInstance();
        assertNull(records.getReportData(7, true));
        records.recordBid(true, "s", "imp", "csj", "ad", 7, 2.0, "c", false, System.currentTimeMillis());
        assertNotNull(records.getReportData(7, true));
        // The timestamp lies 25 hours back, past one day, so type 8 has nothing to report, while
        // type 7's current record does.
        records.recordBid(true, "s2", "imp", "csj", "ad", 8, 2.0, "c", false, System.currentTimeMillis() - 25 * 3600_000L);
        assertNull(records.getReportData(8, true));
    }
}
