/*
 * Builds protobuf answers with the generated builders and checks the fields of the converted
 * objects. The strategy test serializes its message to bytes and parses it back before converting,
 * and the position test converts a built message directly. This is a plain JVM test without the
 * Robolectric runner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;

/** The backend's protobuf answers (position config, auto strategy) as the ad core reads them. */
public class AdConfigConversionTest {

    @Test
    public void strategyResponseBytesBecomeStrategyRecords() throws Exception {
        // Going through toByteArray and parseFrom exercises the same parse path that wire bytes
        // take.
        byte[] wire = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoV2Strategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                        .setAutoStrategyId("s2").setAdPositionType(3)
                        .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                                .setAbscissa(7).setBidPriceHigh(120.9).setBidPriceLow(80).addAdPlatforms("CSJ")
                                .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                        .setEcpmGapHigh(30).setEcpmGapLow(10).setOrdinate(2).setProbability(60))))
                .build().toByteArray();

        ItemBundle bundle = AutoStrategyConverter.convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse.parseFrom(wire));

        // Only auto V2 strategies were added, so the primary list is empty and the one strategy
        // lands in the secondary list.
        assertEquals(0, bundle.getPrimary().size());
        ItemBundle.Record record = bundle.getSecondary().get(0);
        assertEquals("s2", record.getTitle());
        // The position type 3 becomes the record's number.
        assertEquals(3, record.getNumber());
        ItemBundle.Group group = record.getGroups().get(0);
        // Abscissa 7 becomes the limit.
        assertEquals(7, group.getLimit());
        // A bidPriceHigh of 120.9 reads as 120: the fraction is dropped, not rounded to 121.
        // bidPriceLow 80 becomes the total.
        assertEquals(120, group.getOffset());
        assertEquals(80, group.getTotal());
        assertEquals("CSJ", group.getTags().get(0));
        ItemBundle.Score score = group.getScores().get(0);
        // The detail's ecpmGapHigh 30 maps to level, ecpmGapLow 10 to count, and probability 60 to
        // weight.
        assertEquals(30, score.getLevel());
        assertEquals(10, score.getCount());
        assertEquals(60, score.getWeight());
    }

    @Test
    public void positionConfigKeepsAtLeastOneFillTargetAndSkipsEmptyValues() {
        // No fill target count is set, so the proto field keeps its default of 0.
        PositionConfigBean bean = ResponseConverter.toPositionConfig(AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(5).setStgId("stg").addLimitPlatform("GDT")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("a1").setEcpm(12.5).setInSort(4))
                .build());

        assertEquals(5, bean.getAdPositionType());
        assertEquals("stg", bean.getStgId());
        // Despite the unset field, the converted bean asks for 1 fill target.
        assertEquals(1, bean.getFillAdTargetNum());
        // The module id was never set, and it comes back null rather than as an empty string.
        assertNull(bean.getModuleId());
        assertEquals("a1", bean.getAdConfig().get(0).getAdId());
        // Null input gives a null bean.
        assertNull(ResponseConverter.toPositionConfig(null));
    }
}
