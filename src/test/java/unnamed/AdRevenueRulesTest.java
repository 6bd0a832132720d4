package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Update load policy (Wi-Fi only), daily eCPM tracking after a shown ad, reward eCPM threshold by finish-count range. */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueRulesTest {

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void wifiOnlyPolicyAsksOnlyOffWifi() {
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        AdLoadPolicy rule = JobBuilder.create().getListener();
        network(ConnectivityManager.TYPE_WIFI);
        assertFalse(rule.shouldLoad(new UpdateInfo()));
        assertFalse(rule.isEnabled());
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(rule.shouldLoad(new UpdateInfo()));
        assertTrue(rule.isValid());
    }

    @Test
    public void shownAdReportsTodaysEcpm() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a");
        item.setAdPlatform("none");
        item.setThirdEcpm(50.0);
        List<String> results = new ArrayList<>();
        AdRevenueTracker.getInstance().loadAd(new AdRequestLoader(RuntimeEnvironment.getApplication(), new TimedDefaultStrategy(), item, null, new PageViewState(), "scene"), results::add);
        assertEquals(Collections.singletonList("5.000"), results);
    }

    @Test
    public void rewardEcpmMeetsTheRangeForTheFinishCount() {
        AdStatsData stats = new AdStatsData();
        stats.rewardVideoFinishCount = 3;
        ConfigStore2.saveConfig(com.alibaba.fastjson.JSON.toJSONString(stats));
        AdVideoRecord record = new AdVideoRecord();
        record.startVideoTimes = 1;
        record.endVideoTimes = 5;
        record.ecpm = "20";
        List<AdVideoRecord> records = Collections.singletonList(record);
        assertTrue(RangeThresholdChecker.isWithinThreshold(records, null, "25"));
        assertFalse(RangeThresholdChecker.isWithinThreshold(records, null, "10"));
        record.startVideoTimes = 4;
        assertFalse(RangeThresholdChecker.isWithinThreshold(records, null, "25"));
    }
}
