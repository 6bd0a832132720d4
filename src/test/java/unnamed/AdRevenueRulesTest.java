package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.main.AppStartTest;
import com.syvetor.main.MainActivity;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Update load policy (Wi-Fi only), revenue and show counters of a shown ad, the reward report, reward eCPM threshold by finish-count range. */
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

    /**
     * From the app's start (the main screen's full start runs AdService.init): a CSJ full-screen video
     * that its network shows (the SDK tells the loader's listener, onAdTimeout) reaches the revenue tracker, which keeps
     * today's eCPM, and the show counter, which reports its count; and it leaves the slot pool its position kept it in.
     */
    @Test
    public void shownAdReachesRevenueTrackerAndShowCounter() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.initialize(app, new AdConfig3.Builder().setHost("csj-app").setCsjAppId("csj-app").build(), (ok, error) -> { });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1005");
        item.setAdType(5);
        item.setThirdEcpm(50.0);
        AdLoader fullScreen = new AdLoaderFactory7().createLoader(app, csj, item, new AdListenerStub(), new PageViewState(), "pos1");
        ((BiddingAdLoader2) fullScreen).finishBid(); // no server bid here: the loader loads from the SDK
        ShadowLooper.idleMainLooper();
        AdRequestManager2 position = new AdRequestManager2(app, new ValueHolder("pos1"));
        fullScreen.setRequestManager(position); // as AdLoadManager gives each loader of the position's waterfall
        AdLoaderCache5.defaultSlot().addAdLoader(position.getEffectiveId(), fullScreen);

        fullScreen.show(main);
        for (int i = 0; i < 50 && AdRevenueTracker.getInstance().getLastEcpm().signum() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("5.000", AdRevenueTracker.getInstance().getLastEcpm().toString());
        assertFalse(AdLoaderCache5.defaultSlot().hasAdLoader(position.getEffectiveId()));
        Thread.sleep(1000); // the other counters of the show run beside the tracker
        // the show counter stored its count: a counter made now goes on from it
        List<String> counts = new ArrayList<>();
        new LoadCounter().loadAd(fullScreen, counts::add);
        assertEquals(Collections.singletonList("2"), counts);
    }

    /**
     * Reward report (the host hands the reward value in after a rewarded video): a log build reports the debug page's price,
     * and the report's end sets the reward switch that the main screen takes. Here the report can't be built (the
     * device info reads a number whose hidden default is ""), so the flow ends unredeemed: the switch goes off.
     */
    @Test
    public void rewardReportEndsBySettingTheRewardSwitch() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.answerSignedOutUser(); // a member who sees ads
        FeatureFlags.setLogEnabled(true); // a log build, whose debug page sets the price
        new InformationEdit.PriceSetting().onChangeValue("12.5");
        RewardReporter.getInstance().onValueReady(100);
        RewardReporter.getInstance().processPending();
        ShadowLooper.idleMainLooper();
        SwitchState state = EventBus.getDefault().getStickyEvent(SwitchState.class);
        assertFalse(state.getEnabled());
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

    /** With no recent reward eCPMs stored, the ratio rule is not met (and does not throw). */
    @Test
    public void rewardEcpmWithEmptyHistoryIsNotWithinThreshold() {
        AdStatsData stats = new AdStatsData();
        stats.lastRewardVideoEcpms = "";
        ConfigStore2.saveConfig(com.alibaba.fastjson.JSON.toJSONString(stats));
        RankInfo rank = new RankInfo();
        rank.recentTimes = 1;
        rank.beyondPercent = "1";
        assertFalse(RangeThresholdChecker.isWithinThreshold(null, rank, "25"));
    }

    /** The eCPM answer's lists sort by platform and code id (ad type), the newest entry first in each. */
    @Test
    public void ecpmEntriesSortNewestFirstPerCode() {
        EcpmResponse answer = com.alibaba.fastjson.JSON.parseObject("{\"adIdEcpmList\":[{\"adPlatform\":\"ks\",\"codeId\":\"1\",\"execTime\":1},"
                + "{\"adPlatform\":\"csj\",\"codeId\":\"2\",\"execTime\":5},{\"adPlatform\":\"ks\",\"codeId\":\"1\",\"execTime\":3}],"
                + "\"seriesEcpmList\":[{\"adType\":7,\"execTime\":1},{\"adType\":2,\"execTime\":5},{\"adType\":7,\"execTime\":3}]}", EcpmResponse.class);
        Collections.sort(answer.adIdEcpmList);
        Collections.sort(answer.seriesEcpmList);
        assertEquals("[5, 3, 1]", answer.adIdEcpmList.stream().map(e -> e.execTime).collect(java.util.stream.Collectors.toList()).toString());
        assertEquals("[5, 3, 1]", answer.seriesEcpmList.stream().map(e -> e.execTime).collect(java.util.stream.Collectors.toList()).toString());
    }
}
