package unnamed;

import org.json.JSONObject;

public class SessionRecord extends BaseRecord {

    public static final int NET_MOBILE = 1;
    public static final int NET_WIFI = 2;
    public static final int NET_ETHERNET = 4;

    private String ref;
    private int depthLevel;
    private int code2;
    public static final String STATIC_TEXT = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private String code;
    private double ratio2;
    private String adPosName;
    private String adPosId;
    private String summary;
    private String description2;
    private String adVersion;
    private String errorMessage;

    private String algName;

    private Double score;
    private String adPlatform;

    private String idKey;
    private String contentHash;
    private String groupName2;
    private Double bonus;
    private long baseTime;
    private String channelId;

    private double biasValue = -1.0;
    private long expiry = -1L;
    private String group;

    private String alias4;
    private long deadline2;

    private String adTagName;

    private int count3;
    private int autoStrategyType = -1;
    private int colorIndex;

    private String kind;
    private long byteCount;
    private String joinedValue;
    private int ecpmLimit;
    private int amount;
    private int size;

    private double amountValue;
    private double weight;
    private int bidFloor;
    private boolean activeFlag;
    private int attempts = 0;

    private String appName;

    private JSONObject payload;
    private boolean ready = AdConfigManager2.isSwitchEnabled();
    private boolean flagged;
    private boolean active;
    private boolean configFromCache;

    public String getNote() {
        long startTime = System.currentTimeMillis();
        String returnValue = joinedValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setLabel3(String pid) {
        long startTime = System.currentTimeMillis();
        this.channelId = pid;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount3() {
        long startTime = System.currentTimeMillis();
        int returnValue = count3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBonus() {
        long startTime = System.currentTimeMillis();
        Double returnValue = bonus;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public double getScale() {
        long startTime = System.currentTimeMillis();
        double returnValue = biasValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setScore(Double score) {
        long startTime = System.currentTimeMillis();
        this.score = score;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel2(int amount) {
        long startTime = System.currentTimeMillis();
        this.code2 = amount;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner2(String errorMsg) {
        long startTime = System.currentTimeMillis();
        this.errorMessage = errorMsg;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSize2() {
        long startTime = System.currentTimeMillis();
        int returnValue = size;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int returnValue = attempts;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setCode(String code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle3() {
        long startTime = System.currentTimeMillis();
        String returnValue = adPosId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setTag(String playerType) {
        long startTime = System.currentTimeMillis();
        this.adTagName = playerType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCode() {
        long startTime = System.currentTimeMillis();
        String returnValue = code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setMode(int id) {
        long startTime = System.currentTimeMillis();
        this.depthLevel = id;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary2(String mAdData) {
        long startTime = System.currentTimeMillis();
        this.summary = mAdData;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDetail() {
        long startTime = System.currentTimeMillis();
        String returnValue = algName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = active;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setFlagged(boolean flag) {
        long startTime = System.currentTimeMillis();
        this.flagged = flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHidden(boolean fromCache) {
        long startTime = System.currentTimeMillis();
        this.configFromCache = fromCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGroupName(String adnHash) {
        long startTime = System.currentTimeMillis();
        this.groupName2 = adnHash;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.deadline2 = expireTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRef() {
        long startTime = System.currentTimeMillis();
        String returnValue = ref;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setPriority2(int priority) {
        long startTime = System.currentTimeMillis();
        this.ecpmLimit = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeader2() {
        long startTime = System.currentTimeMillis();
        String returnValue = contentHash;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setTimestamp2(long timeStamp) {
        long startTime = System.currentTimeMillis();
        this.expiry = timeStamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKind(String kind) {
        long startTime = System.currentTimeMillis();
        this.kind = kind;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isHidden() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = configFromCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setStartTime2(long startTime) {
        long startTimeMethod = System.currentTimeMillis();
        this.byteCount = startTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTimeMethod > 1708675676723L) {
            System.out.println(endTime - startTimeMethod + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRef(String nid) {
        long startTime = System.currentTimeMillis();
        this.ref = nid;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long startTime = System.currentTimeMillis();
        int returnValue = autoStrategyType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getGroup() {
        long startTime = System.currentTimeMillis();
        String returnValue = group;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setTier(int tier) {
        long startTime = System.currentTimeMillis();
        this.bidFloor = tier;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio2(double mRatio) {
        long startTime = System.currentTimeMillis();
        this.ratio2 = mRatio;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int returnValue = code2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = activeFlag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setDescription3(String descriptions) {
        long startTime = System.currentTimeMillis();
        this.adPosName = descriptions;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getAmount() {
        long startTime = System.currentTimeMillis();
        double returnValue = amountValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getSubtitle2() {
        long startTime = System.currentTimeMillis();
        String returnValue = adVersion;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setStamp(long flag) {
        long startTime = System.currentTimeMillis();
        this.baseTime = flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
