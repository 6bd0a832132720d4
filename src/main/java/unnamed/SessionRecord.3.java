package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SessionRecord extends BaseRecord {
    public static final int ECPM_MODE_FIXED = 1;
    public static final int ECPM_MODE_AUTO = 4;
    public static final int LOAD_MODE_SYNC = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LAYOUT_GRID = 2;
    public static final int LAYOUT_LIST = 2;
    public static final int NET_MOBILE = 1;
    public static final int NET_ETHERNET = 4;
    public static final int CLICK_NONE = 0;
    public static final int INVALID_ID = -1;
    public static final int RETRY_LIMIT = 4;


    public static final String ENCODED_PREFIX = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String EMPTY_DECODED = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_SUFFIX = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PREFIX = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private String contentHash;
    private String label;
    private int count;
    private String adPosId;

    private Long timestamp;
    private int ecpmLimit;
    private String label2;
    private String summary;


    private List<String> adSourceList;
    private Double score;

    private String cacheKey;
    private int count2;
    private JSONObject payload;
    private String host;

    private long createdAt;
    private int groupName;
    private String deviceLabel;

    private String predictId;
    private String ecpmKey;
    private String adSource;
    private Boolean enabled;
    private String authorName;
    private int priority;
    private String ref;
    private String crowdId;
    private String errorMessage;
    private String adType;
    private String adUnitId;
    private String host2;


    private List<String> childIds;
    private long duration;
    private String extraNotes;
    private String modelName;
    private String alias;
    private String bidType;
    private boolean active;
    private String imageUrl2;
    private Boolean enabled2;
    private String channelName;
    private String categoryName;
    private int depthLevel;
    private boolean checkedFlag;
    private String adPositionTypeName;
    private int bidFloor;
    private long baseTime;
    private String appId;
    private String alias3;
    private String description3;
    private String adTagName;
    private boolean active2;
    private long deadline;
    private int adCount;
    private String title2;
    private double ratio2;
    private String domain;
    private long byteCount;
    private String alias4;
    private String description2;
    private String appName;
    private int iconUrl2;
    private String channelId;
    private boolean flagged;
    private String adPlatform;


    private String kind;
    private String groupName2;
    private int count3;
    private String adPosName;
    private int amount;
    private Boolean favoriteFlag;
    private String adVersion;
    private long deadline2;
    private int colorIndex;
    private int adPosCount;
    private long startTime;
    private boolean activeFlag;
    private String algName;


    private String bodyText;
    private String adNetwork;
    @Deprecated
    private String legacyLabel;
    private String extraLabel;
    private double weight;
    private String crowdName;
    private long expiry = -1;
    private double bidCpm = -1;
    private double floorPrice = -1;
    private double biasValue = -1;
    private double marginValue = -1;
    private int attempts = 0;
    private int autoStrategyType = -1;

    private boolean ready = AdConfigManager2.isSwitchEnabled();

    @Override
    public boolean equals(Object o) {
        // Field-by-field comparison; each exit prints the elapsed time only when it exceeds the threshold.
        long millis = System.currentTimeMillis();
        if (o == this) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof SessionRecord)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        SessionRecord other = (SessionRecord) o;
        if (!other.isCompatible(this)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(o)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAttempts() != other.getAttempts()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSequenceNo() != other.getSequenceNo()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getEcpmLimit() != other.getEcpmLimit()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getVersion() != other.getVersion()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount2() != other.getCount2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize2() != other.getSize2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMode2() != other.getMode2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio2(), other.getRatio2()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight(), other.getWeight()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDuration() != other.getDuration()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStartTime() != other.getStartTime()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDeadline() != other.getDeadline()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSpanMillis() != other.getSpanMillis()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDeadline2() != other.getDeadline2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastTick() != other.getLastTick()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getBidPrice(), other.getBidPrice()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getFloorPrice(), other.getFloorPrice()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset() != other.getOffset()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount() != other.getRetryCount()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCacheTime() != other.getCacheTime()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getScale(), other.getScale()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit() != other.getLimit()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible2() != other.isVisible2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRank() != other.getRank()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount2() != other.getRetryCount2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isHidden() != other.isHidden()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount3() != other.getCount3()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getActive() != other.getActive()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getReady() != other.getReady()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getAmount(), other.getAmount()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getScore2(), other.getScore2()) != 0) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPositionType() != other.getPositionType()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getShowLimit() != other.getShowLimit()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSlot() != other.getSlot()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel2() != other.getLevel2()) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Long timestamp = getTimestamp();
        Long timestamp2 = other.getTimestamp();
        if (timestamp == null ? timestamp2 != null : !timestamp.equals(timestamp2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double score = getScore();
        Double score2 = other.getScore();
        if (score == null ? score2 != null : !score.equals(score2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean enabled2 = getEnabled2();
        Boolean enabled22 = other.getEnabled2();
        if (enabled2 == null ? enabled22 != null : !enabled2.equals(enabled22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean cached = getCached();
        Boolean cached2 = other.getCached();
        if (cached == null ? cached2 != null : !cached.equals(cached2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean enabled = getEnabled();
        Boolean enabledOther = other.getEnabled();
        if (enabled == null ? enabledOther != null : !enabled.equals(enabledOther)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double bonus = getBonus();
        Double bonus2 = other.getBonus();
        if (bonus == null ? bonus2 != null : !bonus.equals(bonus2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean strategyEnabled = getStrategyEnabled();
        Boolean strategyEnabled2 = other.getStrategyEnabled();
        if (strategyEnabled == null ? strategyEnabled2 != null : !strategyEnabled.equals(strategyEnabled2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String sessionId = getSessionId();
        String sessionId2 = other.getSessionId();
        if (sessionId == null ? sessionId2 != null : !sessionId.equals(sessionId2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title4 = getTitle4();
        String title42 = other.getTitle4();
        if (title4 == null ? title42 != null : !title4.equals(title42)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String description2 = getDescription2();
        String description22 = other.getDescription2();
        if (description2 == null ? description22 != null : !description2.equals(description22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String status = getStatus();
        String status2 = other.getStatus();
        if (status == null ? status2 != null : !status.equals(status2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String path = getPath();
        String path2 = other.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String detail = getDetail();
        String detail2 = other.getDetail();
        if (detail == null ? detail2 != null : !detail.equals(detail2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String label2 = getLabel2();
        String label22 = other.getLabel2();
        if (label2 == null ? label22 != null : !label2.equals(label22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String stgName = getStgName();
        String stgName2 = other.getStgName();
        if (stgName == null ? stgName2 != null : !stgName.equals(stgName2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String region = getRegion();
        String region2 = other.getRegion();
        if (region == null ? region2 != null : !region.equals(region2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title2 = getTitle2();
        String title22 = other.getTitle2();
        if (title2 == null ? title22 != null : !title2.equals(title22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String hint = getHint();
        String hint2 = other.getHint();
        if (hint == null ? hint2 != null : !hint.equals(hint2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String source2 = getSource2();
        String source22 = other.getSource2();
        if (source2 == null ? source22 != null : !source2.equals(source22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title3 = getTitle3();
        String title32 = other.getTitle3();
        if (title3 == null ? title32 != null : !title3.equals(title32)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String region22 = getRegion2();
        String region23 = other.getRegion2();
        if (region22 == null ? region23 != null : !region22.equals(region23)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String crowdId = getCrowdId();
        String crowdId2 = other.getCrowdId();
        if (crowdId == null ? crowdId2 != null : !crowdId.equals(crowdId2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String host = getHost();
        String host2 = other.getHost();
        if (host == null ? host2 != null : !host.equals(host2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String text = getText();
        String text2 = other.getText();
        if (text == null ? text2 != null : !text.equals(text2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String endpoint = getEndpoint();
        String endpoint2 = other.getEndpoint();
        if (endpoint == null ? endpoint2 != null : !endpoint.equals(endpoint2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String origin = getOrigin();
        String origin2 = other.getOrigin();
        if (origin == null ? origin2 != null : !origin.equals(origin2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String email = getEmail();
        String email2 = other.getEmail();
        if (email == null ? email2 != null : !email.equals(email2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String header = getHeader();
        String header2 = other.getHeader();
        if (header == null ? header2 != null : !header.equals(header2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String header22 = getHeader2();
        String header23 = other.getHeader2();
        if (header22 == null ? header23 != null : !header22.equals(header23)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String vAdPosId = getVAdPosId();
        String vAdPosId2 = other.getVAdPosId();
        if (vAdPosId == null ? vAdPosId2 != null : !vAdPosId.equals(vAdPosId2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String region24 = getRegion3();
        String region25 = other.getRegion3();
        if (region24 == null ? region25 != null : !region24.equals(region25)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String extraLabel = getExtraLabel();
        String extraLabel2 = other.getExtraLabel();
        if (extraLabel == null ? extraLabel2 != null : !extraLabel.equals(extraLabel2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String channel = getChannel();
        String channel2 = other.getChannel();
        if (channel == null ? channel2 != null : !channel.equals(channel2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String tag = getTag();
        String tag2 = other.getTag();
        if (tag == null ? tag2 != null : !tag.equals(tag2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String source = getSource();
        String source3 = other.getSource();
        if (source == null ? source3 != null : !source.equals(source3)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String scope = getScope();
        String scope2 = other.getScope();
        if (scope == null ? scope2 != null : !scope.equals(scope2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String summary = getSummary();
        String summary2 = other.getSummary();
        if (summary == null ? summary2 != null : !summary.equals(summary2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String description3 = getDescription3();
        String description32 = other.getDescription3();
        if (description3 == null ? description32 != null : !description3.equals(description32)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String code2 = getCode2();
        String code22 = other.getCode2();
        if (code2 == null ? code22 != null : !code2.equals(code22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String key = getKey();
        String key2 = other.getKey();
        if (key == null ? key2 != null : !key.equals(key2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String mode = getMode();
        String mode2 = other.getMode();
        if (mode == null ? mode2 != null : !mode.equals(mode2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String author = getAuthor();
        String author2 = other.getAuthor();
        if (author == null ? author2 != null : !author.equals(author2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String subtitle2 = getSubtitle2();
        String subtitle22 = other.getSubtitle2();
        if (subtitle2 == null ? subtitle22 != null : !subtitle2.equals(subtitle22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String theme = getTheme();
        String theme2 = other.getTheme();
        if (theme == null ? theme2 != null : !theme.equals(theme2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String caption = getCaption();
        String caption2 = other.getCaption();
        if (caption == null ? caption2 != null : !caption.equals(caption2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String legacyValue = getLegacyValue();
        String legacyValue2 = other.getLegacyValue();
        if (legacyValue == null ? legacyValue2 != null : !legacyValue.equals(legacyValue2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String prefix = getPrefix();
        String prefix2 = other.getPrefix();
        if (prefix == null ? prefix2 != null : !prefix.equals(prefix2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        JSONObject payload = getPayload();
        JSONObject payload2 = other.getPayload();
        if (payload == null ? payload2 != null : !payload.equals(payload2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String secret = getSecret();
        String secret2 = other.getSecret();
        if (secret == null ? secret2 != null : !secret.equals(secret2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String detail22 = getDetail2();
        String detail23 = other.getDetail2();
        if (detail22 == null ? detail23 != null : !detail22.equals(detail23)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String ref = getRef();
        String ref2 = other.getRef();
        if (ref == null ? ref2 != null : !ref.equals(ref2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String variant = getVariant();
        String variant2 = other.getVariant();
        if (variant == null ? variant2 != null : !variant.equals(variant2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> tags2 = getTags2();
        List<String> tags22 = other.getTags2();
        if (tags2 == null ? tags22 != null : !tags2.equals(tags22)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> tags = getTags();
        List<String> tags23 = other.getTags();
        if (tags == null ? tags23 != null : !tags.equals(tags23)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String label = getLabel();
        String label23 = other.getLabel();
        if (label == null ? label23 != null : !label.equals(label23)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String summary22 = getSummary2();
        String summary23 = other.getSummary2();
        if (summary22 == null ? summary23 != null : !summary22.equals(summary23)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String url = getUrl();
        String url2 = other.getUrl();
        if (url == null ? url2 != null : !url.equals(url2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String adPosName = getAdPosName();
        String adPosName2 = other.getAdPosName();
        if (adPosName == null ? adPosName2 != null : !adPosName.equals(adPosName2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String subtitle = getSubtitle();
        String subtitle23 = other.getSubtitle();
        if (subtitle == null ? subtitle23 != null : !subtitle.equals(subtitle23)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String group = getGroup();
        String group2 = other.getGroup();
        if (group == null ? group2 != null : !group.equals(group2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String kind = getKind();
        String kind2 = other.getKind();
        if (kind == null ? kind2 != null : !kind.equals(kind2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String note = getNote();
        String note2 = other.getNote();
        if (note == null ? note2 != null : !note.equals(note2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String code = getCode();
        String code3 = other.getCode();
        if (code == null ? code3 != null : !code.equals(code3)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String alias = getAlias();
        String alias2 = other.getAlias();
        if (alias == null ? alias2 != null : !alias.equals(alias2)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708675676724L) {
            System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
