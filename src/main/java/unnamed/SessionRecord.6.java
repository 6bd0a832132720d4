package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SessionRecord extends AdInfo3 {
    public static final int RECORD_TYPE = 4;
    public static final String ENCODED_PREFIX = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_SUFFIX = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    private String host;
    private String joinedValue;
    private String cacheKey;
    private JSONObject payload;

    @Deprecated
    public String getLegacyValue() {
        long startTime = System.currentTimeMillis();
        String result = legacyLabel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getPayload() {
        long startTime = System.currentTimeMillis();
        JSONObject result = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSummary(String text) {
        long startTime = System.currentTimeMillis();
        cacheKey = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void buildJoinedValue(int seed, int count) {
        long startTime = System.currentTimeMillis();
        joinedValue = seed + StringDecryptor.decode(new byte[]{}, new byte[]{}) + count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String text) {
        long startTime = System.currentTimeMillis();
        channelName = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKind() {
        long startTime = System.currentTimeMillis();
        String result = endpoint;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setUri(String text) {
        long startTime = System.currentTimeMillis();
        uri = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String text) {
        long startTime = System.currentTimeMillis();
        contentHash = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String result = placement;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Boolean getEnabled2() {
        long startTime = System.currentTimeMillis();
        Boolean result = enabled2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getScore2() {
        long startTime = System.currentTimeMillis();
        double result = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getAttempts() {
        long startTime = System.currentTimeMillis();
        int result = adPosCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEndpoint(String text) {
        long startTime = System.currentTimeMillis();
        endpoint = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String text) {
        long startTime = System.currentTimeMillis();
        host = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatus(String text) {
        long startTime = System.currentTimeMillis();
        crowdName = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStatus() {
        long startTime = System.currentTimeMillis();
        String result = crowdName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEndTime(long value) {
        long startTime = System.currentTimeMillis();
        createdAt = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCompatible(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean result = obj instanceof SessionRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676724L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCount(int value) {
        long startTime = System.currentTimeMillis();
        count = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegion(String text) {
        long startTime = System.currentTimeMillis();
        extraNotes = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVerified(Boolean value) {
        long startTime = System.currentTimeMillis();
        favoriteFlag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion(int value) {
        long startTime = System.currentTimeMillis();
        priority = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlot() {
        long startTime = System.currentTimeMillis();
        int result = predictRank;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setStartTime(long value) {
        long startTime = System.currentTimeMillis();
        duration = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMultiplier(Double value) {
        long startTime = System.currentTimeMillis();
        bonus = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMinScore(double value) {
        long startTime = System.currentTimeMillis();
        floorPrice = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String text) {
        long startTime = System.currentTimeMillis();
        alias = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMode(String text) {
        long startTime = System.currentTimeMillis();
        bidType = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTags2() {
        long startTime = System.currentTimeMillis();
        List<String> result = childIds;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int result = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setReady(boolean value) {
        long startTime = System.currentTimeMillis();
        ready = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount2() {
        long startTime = System.currentTimeMillis();
        int result = adCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Long getTimestamp() {
        long startTime = System.currentTimeMillis();
        Long result = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getDuration2() {
        long startTime = System.currentTimeMillis();
        long endTime = createdAt;
        long result;
        if (duration <= 0L) {
            result = 0L;
        } else {
            result = Math.max(0L, endTime - duration);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private String contentHash;
    private int count;
    private Long timestamp;
    private long duration;
    private int priority;
    private long createdAt;
    private Double bonus;
    private int bidFloor;
    private String bidType;
    private int predictRank = -1;
    private String placement;
    private String alias;
    private String adUnitId;
    private String adTagName;
    private String extraNotes;
    private double ratio2;
    private double ratio;
    private int adCount;
    private int adPosCount;
    private String channelName;
    private long deadline2;
    private String domain;
    private String title2;
    private double floorPrice = -1.0;
    private int level2;
    private int count3;
    private Boolean enabled2;
    private Boolean favoriteFlag;
    private int limit = Integer.MAX_VALUE;
    private String adType;
    private String level;
    private String crowdName;
    private long expiry;
    private long baseTime;
    private String idKey;
    private boolean ready = FeatureFlags.isEnabled();
    private long deadline = -1L;
    private List<String> childIds;
    private String uri;
    private double biasValue = -1.0;
    @Deprecated
    private String legacyLabel;
    private String endpoint;
    private boolean active2;

    public String getMode() {
        long startTime = System.currentTimeMillis();
        String result = bidType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLevel(int value) {
        long startTime = System.currentTimeMillis();
        level2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDeadline2() {
        long startTime = System.currentTimeMillis();
        long result = deadline2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimeLeft() {
        long startTime = System.currentTimeMillis();
        long presentTime = baseTime;
        long result;
        if (presentTime <= 0L) {
            result = 0L;
        } else {
            result = Math.max(0L, deadline2 - presentTime);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setHost(String text) {
        long startTime = System.currentTimeMillis();
        adType = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
