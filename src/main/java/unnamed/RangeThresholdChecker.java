/*
 * Decides whether an online eCPM clears either of two bars drawn from stored reward-video stats.
 * First, the AdVideoRecord whose start-to-end video-times range contains the stored finish count
 * supplies a fixed eCPM floor. Second, the average of the last rankInfo.recentTimes stored eCPMs,
 * scaled by beyondPercent, supplies a ratio floor. Meeting either bar returns true. Missing stats,
 * missing inputs or unparsable numbers fall through to false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RangeThresholdChecker {
    private static final String decodedLabel = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns true when the given eCPM reaches the configured range threshold
     * or the ratio threshold over the most recent reward video eCPMs.
     */
    public static boolean isWithinThreshold(List<AdVideoRecord> records, RankInfo rankInfo, String onlineEcpm) {
        if (FeatureFlags.isLogEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (records != null) {
                records.toString();
            }

            if (rankInfo != null) {
                rankInfo.toString();
            }
        }

        // With no stored stats, both checks are skipped and the method returns false.
        AdStatsData stats = ConfigStore2.loadConfig();
        if (stats != null) {
            String statsText = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + stats.toString();
            if (records != null) {
                long finishCount = stats.rewardVideoFinishCount;
                Iterator recordIterator = records.iterator();

                // Only the first record whose range contains the finish count is checked
                while (recordIterator.hasNext()) {
                    AdVideoRecord record = (AdVideoRecord) recordIterator.next();
                    // Bounds are inclusive: a record covering 5 to 10 matches finish counts 5 and
                    // 10 alike.
                    if (record.startVideoTimes <= finishCount && finishCount <= record.endVideoTimes) {
                        if (FeatureFlags.isLogEnabled()) {
                            String recordText = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + record.toString();
                        }

                        // Both values are parsed as BigDecimal, so text such as 12.50 compares
                        // numerically. A null or unparsable onlineEcpm or record.ecpm is swallowed
                        // and the break still runs, so failing the floor and failing to parse both
                        // move on to the ratio check.
                        try {
                            if ((new BigDecimal(onlineEcpm)).compareTo(new BigDecimal(record.ecpm)) >= 0) {
                                if (FeatureFlags.isLogEnabled()) {
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                }

                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    }
                }
            }

            if (FeatureFlags.isLogEnabled()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            // The ratio check needs rankInfo and a stored eCPM history. The history string is
            // split on a separator from StringDecoder into one entry per past eCPM.
            if (rankInfo != null && stats.lastRewardVideoEcpms != null) {
                List ecpmList = Arrays.asList(stats.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                int recentTimes = rankInfo.recentTimes;
                if (FeatureFlags.isLogEnabled()) {
                    String sizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                }

                // With fewer stored entries than recentTimes there is too little history, and the
                // method returns false unless the range check already passed.
                if (ecpmList.size() >= recentTimes) {
                    if (FeatureFlags.isLogEnabled()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    // Keep only the most recent entries
                    int listSize = ecpmList.size();
                    // Keeps the tail of the list: with 5 entries and recentTimes 3, subList(2, 5)
                    // keeps the last three.
                    if (listSize > recentTimes) {
                        ecpmList = ecpmList.subList(listSize - recentTimes, ecpmList.size());
                    }

                    BigDecimal threshold = new BigDecimal(0);

                    String ecpmText;
                    try {
                        for (Iterator ecpmIterator = ecpmList.iterator(); ecpmIterator.hasNext(); threshold = threshold.add(new BigDecimal(ecpmText))) {
                            ecpmText = (String) ecpmIterator.next();
                        }

                        // Calling divide with only a RoundingMode keeps the scale of the sum, so
                        // whole-number entries average to a whole number. For example, 300, 400
                        // and 300 sum to 1000, and dividing by 3 gives 333, not 333.33. The
                        // average is then multiplied by beyondPercent and by a fixed factor read
                        // from StringDecoder. An empty entry, a non-number or a zero divisor
                        // raises an exception that the catch turns into a false result.
                        threshold = threshold.divide(new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP).multiply((new BigDecimal(rankInfo.beyondPercent)).multiply(new BigDecimal(StringDecoder.decode(new byte[]{},
                                new byte[]{}))));
                        if (FeatureFlags.isLogEnabled()) {
                            String thresholdText = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + threshold.toString();
                        }

                        // Meeting the threshold exactly counts as passing, as it does for the
                        // range floor.
                        if ((new BigDecimal(onlineEcpm)).compareTo(threshold) >= 0) {
                            if (FeatureFlags.isLogEnabled()) {
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }

                            return true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        if (FeatureFlags.isLogEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reached when neither floor is met, or when an input either check needs is missing.
        return false;
    }
}
