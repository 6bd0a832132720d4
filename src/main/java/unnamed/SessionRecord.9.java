package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SessionRecord extends AdInfo3 {

    public static final int LOAD_MODE_SYNC = 1;
    public static final int ECPM_MODE_AUTO = 4;
    public static final int ECPM_MODE_FIXED = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int LEVEL_HIGH = 3;
    public static final int CLICK_NONE = 0;
    public static final int LAYOUT_GRID = 2;
    public static final int LAYOUT_LIST = 2;
    public static final int LEVEL_MEDIUM = 2;
    public static final int NET_MOBILE = 1;
    public static final int NET_ETHERNET = 4;
    public static final int LEVEL_NONE = 0;
    public static final int INVALID_ID = -1;
    public static final int RETRY_LIMIT = 4;
    public static final String DECODED_KEY = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_TAG = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_NAME = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    private String adPosId;
    private String adPosName;
    private int adCount;
    private String adPosType;
    private Long timestamp;
    private int adPosCount;
    private String adPlatform;
    private String adNetwork;
    private List<String> adSourceList;
    private Double score;
    private String adNetworkId;
    private int bidFloor;
    private JSONObject payload;
    private String adSource;
    private long bidCpm;
    private int colorIndex;
    private String adSubType;
    private String adTagName;
    private String adType;
    private String adUnitId;
    private Boolean enabled;
    private String adVersion;
    private int count;
    private String alias;
    private String algName;
    private String amount;
    private String appId;
    private String appName;
    private String authorName;
    private List<String> childIds;
    private long expiry;
    private String bidType;
    private String bodyText;
    private String cacheKey;
    private String categoryName;
    private boolean activeFlag;
    private String channelId;
    private Boolean favoriteFlag;
    private String channelName;
    private String checksum;
    private int depthLevel;
    private boolean active;
    private String code;
    private int ecpmLimit;
    private long baseTime;
    private String contentHash;
    private String crowdId;
    private String crowdName;
    private String description;
    private boolean flagged;
    private long deadline;
    private int ecpmMode;
    private String ecpmKey;
    private double weight;
    private String errorMessage;
    private long byteCount;
    private String extraNotes;
    private String groupName;
    private String host;
    private int groupNum;
    private String imageUrl;
    private boolean hidden;
    private String kind;
    private String label;
    private String level;
    private int layoutMode;
    private String memo;
    private int adLoadMode;
    private Boolean visible;
    private String modelName;
    private long duration;
    private int priority;
    private int adSourceMode;
    private long startTime;
    private boolean checkedFlag;
    private String originSource;
    private String predictId;
    private String refUrl;
    @Deprecated
    private String legacyLabel;
    private String source;
    private double floorPrice;
    private String summary;
    private long lastTick = -1L;
    private double ratio = -1.0;
    private double biasValue = -1.0;
    private double marginValue = -1.0;
    private double bidRatio = -1.0;
    private int attempts = 0;
    private int autoStrategyType = -1;
    private boolean ready = AdConfigManager2.isSwitchEnabled();

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = new StringBuilder()
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(getAlias())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getBidFloor())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getPredictId())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getCrowdName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLevelCode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getNetworkType())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getWeight())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getFloorPrice())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLoadMode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdUnitId())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getCount())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getTimestamp())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdPlatform())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getFavoriteFlag())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAuthorName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(isActiveFlag())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getCategoryName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getGroupNum())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getChecksum())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getGroupName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getEcpmStrategy())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdType())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getRetryMax())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getMarginValue())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getVisible())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getDefaultId())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getClickType())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getOriginSource())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getChannelId())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getKindCode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getConnectionType())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getEcpmType())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getPayload())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getChannelName())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(isActive())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLegacyLabel())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(isFlagged())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getCode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLastTick())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getPriority())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getSource())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getAmount())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(getAlgName())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getCacheKey())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getBidCpm())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getAdPosId())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(getExpiry())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getAttempts())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getBodyText())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getKindLevel())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getListStyle())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getChildIds())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdSourceList())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getSummary())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLayoutType())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getDecodedTag())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getDecodedKey())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getDecodedName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLevelValue())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdCount())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(getPriorityLevel())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getEnabled())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getHost())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getDeadline())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getBidRatio())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getDepthLevel())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(isCheckedFlag())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getErrorMessage())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getRefUrl())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(isHidden())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getLabel())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getBaseTime())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(getBidType())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdNetworkId())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getStartTime())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAutoStrategyType())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getEcpmMode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAppName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getDescription())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getScore())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getKind())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getColorIndex())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getContentHash())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAppId())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getBiasValue())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getByteCount())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdVersion())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdTagName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getModelName())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdSubType())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdPosType())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getMemo())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getAdSource())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdNetwork())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLevel())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdLoadMode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getEcpmKey())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getAdPosCount())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getLayoutMode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getEcpmLimit())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(isReady())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getImageUrl())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getAdPosName())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getCrowdId())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getExtraNotes())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getAdSourceMode())
                .append(StringDecryptor.decode(new byte[]{},
                new byte[]{})).append(getRatio())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(getDuration())
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - start;
        // The threshold is far beyond any real duration, so this never prints.
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
