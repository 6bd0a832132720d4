/*
 * Turns a strategy file response into an ItemBundle, and can flatten a bundle's record titles into
 * one string. parseResponse walks the response's flash list into primary records and passes each
 * config's tables to convertGroups, which in turn passes each group's detail list to convertItems.
 * The address list becomes secondary records through convertAddress. serialize reads the two
 * record lists back and writes their counts and titles, secondary first. All methods are static
 * and keep no state between calls, and each times its own run with System.currentTimeMillis.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    /**
     * Maps one address entry to a Record with the same strategy id and position type. An address
     * has no groups, so groups is set to null and the URL is stored as the body.
     */
    private static ItemBundle.Record convertAddress(
        AdAutoStrategyFileProto.AutoStrategyAddress item) {
        long startTime = System.currentTimeMillis();
        ItemBundle.Record record = new ItemBundle.Record();
        record.setTitle(item.getAutoStrategyId());
        record.setNumber(item.getAdPositionType());
        record.setGroups(null);
        record.setBody(item.getUrl());
        long timedif = System.currentTimeMillis() - startTime;
        if (timedif > 1708675676331L) {
            System.out.println(timedif + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return record;
    }

    /**
     * Returns null rather than an empty list when the input is null or empty, so a Group made from
     * a group with no details gets null scores. Each detail becomes one Score, kept in input
     * order.
     */
    private static ArrayList<ItemBundle.Score> convertItems(
        List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long startTime = System.currentTimeMillis();
        ArrayList<ItemBundle.Score> results = null;
        if (items != null && items.size() > 0) {
            results = new ArrayList<ItemBundle.Score>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                ItemBundle.Score result = new ItemBundle.Score();
                // The high and low ECPM gaps are narrowed to int by the cast before they are
                // stored, so any part of the value that an int can't hold is lost.
                int count = (int) item.getEcpmGapHigh();
                result.setLevel(count);
                count = (int) item.getEcpmGapLow();
                result.setCount(count);
                result.setRank(item.getOrdinate());
                result.setWeight(item.getProbability());
                results.add(result);
            }
        }
        long timedif = System.currentTimeMillis() - startTime;
        if (timedif > 1708675676331L) {
            System.out.println(timedif + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return results;
    }

    // 策略序列化
    public static String serialize(ItemBundle bundle) {
        // The output starts with a decoded marker and the total record count. Next comes the
        // secondary count and, only when it is above zero, an opening piece, every secondary title
        // each followed by a separator, and a closing piece. The primary count and titles follow
        // in the same form. With two secondary records and a null primary list, total is 2, the
        // secondary block holds both titles, and the primary count is written as 0 with no title
        // block.
        long startTime = System.currentTimeMillis();
        ArrayList<ItemBundle.Record> records2 = bundle.getSecondary();
        ArrayList<ItemBundle.Record> records1 = bundle.getPrimary();
        StringBuilder builder = new StringBuilder();
        // A null list counts as zero and its title block is skipped, so a bundle with only one of
        // the two lists set still serializes.
        int count2 = (records2 != null) ? records2.size() : 0;
        int count1 = (records1 != null) ? records1.size() : 0;
        int total = count2 + count1;
        builder.append(StringDecryptor.decode(new byte[]{},
            new byte[]{}));
        builder.append(total);
        builder.append(StringDecryptor.decode(new byte[]{},
            new byte[]{}));
        builder.append(count2);
        builder.append(StringDecryptor.decode(new byte[]{},
            new byte[]{}));
        if (count2 > 0) {
            builder.append(StringDecryptor.decode(new byte[]{},
                new byte[]{}));
            for (ItemBundle.Record item : records2) {
                builder.append(item.getTitle()).append(StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }

        builder.append(StringDecryptor.decode(new byte[]{},
            new byte[]{}));
        builder.append(count1);
        builder.append(StringDecryptor.decode(new byte[]{},
            new byte[]{}));
        if (count1 > 0) {
            builder.append(StringDecryptor.decode(new byte[]{},
                new byte[]{}));
            for (ItemBundle.Record item : records1) {
                builder.append(item.getTitle()).append(StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        String results = builder.toString();
        long timedif = System.currentTimeMillis() - startTime;
        if (timedif > 1708675676331L) {
            System.out.println(timedif + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return results;
    }

    /**
     * Like convertItems, returns null for a null or empty list. Each group's abscissa becomes the
     * limit, and its high and low bid prices are cast to int for offset and total. Its detail list
     * is converted by convertItems, and its platform list is passed to setTags.
     */
    private static ArrayList<ItemBundle.Group> convertGroups(
        List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long startTime = System.currentTimeMillis();
        ArrayList<ItemBundle.Group> results = null;
        if (groups != null && groups.size() > 0) {
            results = new ArrayList<ItemBundle.Group>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                ItemBundle.Group result = new ItemBundle.Group();
                result.setLimit(group.getAbscissa());
                int value = (int) group.getBidPriceHigh();
                result.setOffset(value);
                value = (int) group.getBidPriceLow();
                result.setTotal(value);
                List<AdAutoStrategyFileProto.AdAutoStrategyItem> items =
                    group.getAutoStrategyDetailsList();
                result.setScores(convertItems(items));
                List<String> tags = group.getAdPlatformsList();
                result.setTags(tags);
                results.add(result);
            }
        }
        long timedif = System.currentTimeMillis() - startTime;
        if (timedif > 1708675676331L) {
            System.out.println(timedif + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return results;
    }

    /**
     * Builds the bundle in two independent passes. Unlike the helpers, a list that is non-null but
     * empty still gives the bundle an empty list, while a null list leaves that side unset. Each
     * flash config becomes a primary Record with its id, position type and converted table groups
     * but no body. Each address becomes a secondary Record through convertAddress.
     */
    public static ItemBundle parseResponse(
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        ItemBundle result = new ItemBundle();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> items = response.getFlashList();
        if (items != null) {
            ArrayList<ItemBundle.Record> records = new ArrayList<ItemBundle.Record>();
            result.setPrimary(records);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : items) {
                ItemBundle.Record record = new ItemBundle.Record();
                record.setTitle(item.getAutoStrategyId());
                record.setNumber(item.getAdPositionType());
                List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups =
                    item.getAdAutoStrategyTablesList();
                record.setGroups(convertGroups(groups));
                records.add(record);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addresses = response.getAddrList();
        if (addresses != null) {
            ArrayList<ItemBundle.Record> records = new ArrayList<ItemBundle.Record>();
            result.setSecondary(records);
            for (AdAutoStrategyFileProto.AutoStrategyAddress item : addresses) {
                ItemBundle.Record record = convertAddress(item);
                records.add(record);
            }
        }
        long timedif = System.currentTimeMillis() - startTime;
        if (timedif > 1708675676330L) {
            System.out.println(timedif + StringDecryptor.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

}
