/*
 * Converts an auto-strategy protobuf response into an ItemBundle, and turns a bundle back into a
 * short text summary. convertResponse maps the first strategy list to the bundle's primary records
 * and the V2 list to its secondary records. Each strategy becomes a Record whose groups come from
 * convertTables, which fills each Group's scores through convertDetails. serialize reads the
 * record lists back and writes a label, a record count and the record titles. All methods are
 * static and keep no state, and each one prints only if its own elapsed time passes a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自动策略转换器。
 */
public class AutoStrategyConverter {

    /** 转换v2版本的自动策略。 */
    public static ItemBundle.Record convertV2Strategy(
            AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        // The elapsed check at the end only prints; it never changes the returned record.
        long currentTimeMillis = System.currentTimeMillis();
        ItemBundle.Record record = new ItemBundle.Record();
        // The mapping is the same as the primary loop in convertResponse: strategy id to title,
        // position type to number, and tables to groups.
        record.setTitle(adAutoStrategy.getAutoStrategyId());
        record.setNumber(adAutoStrategy.getAdPositionType());
        // Groups is null when the strategy has no tables, because convertTables returns null for
        // an empty list.
        record.setGroups(convertTables(adAutoStrategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676331L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        }
        return record;
    }

    /**
     * Maps each detail to a Score in input order. A null or empty input gives null, not an empty
     * list, so a table with no details ends up with null scores.
     */
    private static ArrayList<ItemBundle.Score> convertDetails(
            List<AdAutoStrategyProto.AdAutoStrategyDetail> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null || list.size() <= 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676331L) {
                System.out.println(
                        elapsed
                                + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
            }
            return null;
        }
        ArrayList<ItemBundle.Score> arrayList = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : list) {
            ItemBundle.Score score = new ItemBundle.Score();
            // The cast to int narrows the two eCPM gap bounds. The high bound goes to level and
            // the low bound to count.
            score.setLevel((int) adAutoStrategyDetail.getEcpmGapHigh());
            score.setCount((int) adAutoStrategyDetail.getEcpmGapLow());
            score.setRank(adAutoStrategyDetail.getOrdinate());
            score.setWeight(adAutoStrategyDetail.getProbability());
            arrayList.add(score);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676331L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Example with no secondary records and 3 primary records: the label is still the empty
     * literal after the first step, so the primary label is chosen, the count 3 is written, and
     * then the 3 primary titles.
     */
    public static String serialize(ItemBundle itemBundle) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<ItemBundle.Record> secondary = itemBundle.getSecondary();
        ArrayList<ItemBundle.Record> primary = itemBundle.getPrimary();
        StringBuilder sb = new StringBuilder();
        ArrayList arrayList = new ArrayList();
        String decode = "";
        // A null list counts as zero records.
        int size = secondary != null ? secondary.size() : 0;
        if (size > 0) {
            decode =
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
            arrayList.addAll(secondary);
        }
        // size2 adds up the sizes of both lists, and that total is written as the count, whichever
        // list's titles follow it.
        int size2 = size + (primary != null ? primary.size() : 0);
        // Primary records are used only when the label is still empty. That is always so when
        // secondary had no records, and TextUtils.isEmpty treats null and the empty string alike.
        if (TextUtils.isEmpty(decode)) {
            decode =
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
            arrayList.addAll(primary);
        }
        // The output order is: label, separator, count, separator, then, only when the count is
        // above zero, an opening piece, each title followed by a separator, and a closing piece.
        sb.append(decode);
        sb.append(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
        sb.append(size2);
        sb.append(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
        if (size2 > 0) {
            sb.append(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each title is the strategy id that the converters copied in.
                sb.append(((ItemBundle.Record) it.next()).getTitle());
                sb.append(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
            sb.append(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        String sb2 = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676331L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        }
        return sb2;
    }

    /**
     * Maps each table to a Group in input order, or returns null for a null or empty list. The
     * high and low bid prices are cast to int and become offset and total. Abscissa becomes limit,
     * and the platform list becomes tags.
     */
    private static ArrayList<ItemBundle.Group> convertTables(
            List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        ArrayList<ItemBundle.Group> arrayList;
        long currentTimeMillis = System.currentTimeMillis();
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : list) {
                ItemBundle.Group group = new ItemBundle.Group();
                group.setLimit(adAutoStrategyTable.getAbscissa());
                group.setOffset((int) adAutoStrategyTable.getBidPriceHigh());
                group.setTotal((int) adAutoStrategyTable.getBidPriceLow());
                group.setScores(convertDetails(adAutoStrategyTable.getAutoStrategyDetailsList()));
                group.setTags(adAutoStrategyTable.getAdPlatformsList());
                arrayList.add(group);
            }
        } else {
            arrayList = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676331L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        }
        return arrayList;
    }

    /**
     * A null source list leaves the matching bundle field unset. Otherwise the field is set first
     * and the same list object is filled afterwards.
     */
    public static ItemBundle convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        ItemBundle itemBundle = new ItemBundle();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = adAutoStrategyResponse.getAutoStrategiesList();
        if (autoStrategiesList != null) {
            ArrayList<ItemBundle.Record> arrayList = new ArrayList<>();
            itemBundle.setPrimary(arrayList);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : autoStrategiesList) {
                ItemBundle.Record record = new ItemBundle.Record();
                record.setTitle(adAutoStrategy.getAutoStrategyId());
                record.setNumber(adAutoStrategy.getAdPositionType());
                record.setGroups(convertTables(adAutoStrategy.getAdAutoStrategyTablesList()));
                arrayList.add(record);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = adAutoStrategyResponse.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<ItemBundle.Record> arrayList2 = new ArrayList<>();
            itemBundle.setSecondary(arrayList2);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy2 : autoV2StrategiesList) {
                // convertV2Strategy performs the same mapping as the primary loop above and adds
                // its own timing check.
                arrayList2.add(convertV2Strategy(adAutoStrategy2));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676331L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        }
        return itemBundle;
    }
}
