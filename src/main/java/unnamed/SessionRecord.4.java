package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SessionRecord extends AdInfo3 {
    public static final int LAYOUT_LIST = 2;
    public static final int ECPM_MODE_AUTO = 4;
    public static final int ECPM_MODE_FIXED = 1;
    public static final int CLICK_NONE = 0;
    public static final int INVALID_ID = -1;
    public static final int KIND_THIRD = 3;
    public static final int NET_ETHERNET = 4;
    public static final int LEVEL_NONE = 0;
    public static final int RETRY_LIMIT = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LOAD_MODE_SYNC = 1;
    public static final int LEVEL_HIGH = 3;
    public static final int LAYOUT_GRID = 2;
    public static final int KIND_SECOND = 2;
    public static final int NET_MOBILE = 1;

    public static final String ENCODED_TEXT_PRIMARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_SECONDARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_TERTIARY = StringDecryptor.decode(new byte[]{}, new byte[]{});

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
    private int level;
    private String ecpmKey;
    private String adSource;
    private Boolean enabled;
    private String authorName;
    private int priority;
    private String caption;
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
    private String categoryName;
    private int depthLevel;
    private int bidFloor;
    private long baseTime;
    private String appId;
    private String alias3;
    private String description3;
    private String adTagName;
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
    private String note;
    private double weight;
    private String crowdName;
    private long expiry = -1L;
    private double bidCpm = -1.0D;
    private double floorPrice = -1.0D;
    private double biasValue = -1.0D;
    private double marginValue = -1.0D;
    private int attempts = 0;
    private int autoStrategyType2 = -1;
    private boolean ready = FeatureSwitch.isSwitchEnabled();

    @Override
    public int hashCode() {
        long begin = System.currentTimeMillis();
        int prime = 59;
        int result = super.hashCode();
        result = result * prime + getAttempts();
        long tmp = this.getExpiry();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        result = result * prime + this.getEcpmLimit();
        result = result * prime + this.getVersion();
        result = result * prime + this.getCount2();
        result = result * prime + this.getSecondaryCount();
        result = result * prime + this.getMode2();
        tmp = Double.doubleToLongBits(this.getRatio2());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = Double.doubleToLongBits(this.getWeight());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = this.getDuration();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = this.getStartTime();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = this.getDeadline();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = this.getSpanMillis();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = this.getDeadline2();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = this.getLastTick();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = Double.doubleToLongBits(this.getBidCpm());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = Double.doubleToLongBits(this.getFloorPrice());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        result = result * prime + this.getOffset();
        result = result * prime + this.getRetryCount();
        result = result * prime + this.getSize();
        tmp = this.getCacheTime();
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = Double.doubleToLongBits(this.getScale());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = Double.doubleToLongBits(this.getRatio());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        result = result * prime + this.getIndex();
        result = result * prime + this.getLimit();
        result = result * prime + (this.isVisible() ? 79 : 97);
        result = result * prime + (this.isVisible2() ? 79 : 97);
        result = result * prime + (this.isActive() ? 79 : 97);
        result = result * prime + this.getKindIndex();
        result = result * prime + this.getCount();
        result = result * prime + this.getRetryCount2();
        result = result * prime + (this.isHidden() ? 79 : 97);
        result = result * prime + this.getCount3();
        result = result * prime + (this.isAllowed() ? 79 : 97);
        result = result * prime + (this.getReady() ? 79 : 97);
        result = result * prime + (this.isEnabled() ? 79 : 97);
        result = result * prime + this.getPriority();
        tmp = Double.doubleToLongBits(this.getAmount());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        tmp = Double.doubleToLongBits(this.getScore2());
        result = result * prime + (int) (tmp ^ tmp >>> 32);
        result = result * prime + this.getPositionType();
        result = result * prime + this.getLevel();
        result = result * prime + this.getUnitCount();
        result = result * prime + this.getSlot();
        result = result * prime + this.getLevel2();
        Long timestamp = this.getTimestamp();
        result = result * prime + (timestamp == null ? 43 : timestamp.hashCode());
        Double score = this.getScore();
        result = result * prime + (score == null ? 43 : score.hashCode());
        Boolean enabled2 = this.getEnabled2();
        result = result * prime + (enabled2 == null ? 43 : enabled2.hashCode());
        Boolean favoriteFlag = this.getFavoriteFlag();
        result = result * prime + (favoriteFlag == null ? 43 : favoriteFlag.hashCode());
        Boolean enabled = this.getEnabled();
        result = result * prime + (enabled == null ? 43 : enabled.hashCode());
        Double bonus = this.getBonus();
        result = result * prime + (bonus == null ? 43 : bonus.hashCode());
        Boolean strategyEnabled = this.getStrategyEnabled();
        result = result * prime + (strategyEnabled == null ? 43 : strategyEnabled.hashCode());
        String ecpmKey = this.getEcpmKey();
        result = result * prime + (ecpmKey == null ? 43 : ecpmKey.hashCode());
        String title4 = this.getTitle4();
        result = result * prime + (title4 == null ? 43 : title4.hashCode());
        String description2 = this.getDescription2();
        result = result * prime + (description2 == null ? 43 : description2.hashCode());
        String status = this.getStatus();
        result = result * prime + (status == null ? 43 : status.hashCode());
        String path = this.getPath();
        result = result * prime + (path == null ? 43 : path.hashCode());
        String detail = this.getDetail();
        result = result * prime + (detail == null ? 43 : detail.hashCode());
        String label2 = this.getLabel2();
        result = result * prime + (label2 == null ? 43 : label2.hashCode());
        String stgName = this.getStgName();
        result = result * prime + (stgName == null ? 43 : stgName.hashCode());
        String region = this.getRegion();
        result = result * prime + (region == null ? 43 : region.hashCode());
        String title2 = this.getTitle2();
        result = result * prime + (title2 == null ? 43 : title2.hashCode());
        String hint = this.getHint();
        result = result * prime + (hint == null ? 43 : hint.hashCode());
        String source2 = this.getSource2();
        result = result * prime + (source2 == null ? 43 : source2.hashCode());
        String title3 = this.getTitle3();
        result = result * prime + (title3 == null ? 43 : title3.hashCode());
        String region2 = this.getRegion2();
        result = result * prime + (region2 == null ? 43 : region2.hashCode());
        String crowdId = this.getCrowdId();
        result = result * prime + (crowdId == null ? 43 : crowdId.hashCode());
        String host = this.getHost();
        result = result * prime + (host == null ? 43 : host.hashCode());
        String text = this.getText();
        result = result * prime + (text == null ? 43 : text.hashCode());
        String endpoint = this.getEndpoint();
        result = result * prime + (endpoint == null ? 43 : endpoint.hashCode());
        String origin = this.getOrigin();
        result = result * prime + (origin == null ? 43 : origin.hashCode());
        String email = this.getEmail();
        result = result * prime + (email == null ? 43 : email.hashCode());
        String header = this.getHeader();
        result = result * prime + (header == null ? 43 : header.hashCode());
        String header2 = this.getHeader2();
        result = result * prime + (header2 == null ? 43 : header2.hashCode());
        String vAdPosId = this.getVAdPosId();
        result = result * prime + (vAdPosId == null ? 43 : vAdPosId.hashCode());
        String region3 = this.getRegion3();
        result = result * prime + (region3 == null ? 43 : region3.hashCode());
        String note2 = this.getNote2();
        result = result * prime + (note2 == null ? 43 : note2.hashCode());
        String host2 = this.getHost2();
        result = result * prime + (host2 == null ? 43 : host2.hashCode());
        String source = this.getSource();
        result = result * prime + (source == null ? 43 : source.hashCode());
        String scope = this.getScope();
        result = result * prime + (scope == null ? 43 : scope.hashCode());
        String description3 = this.getDescription3();
        result = result * prime + (description3 == null ? 43 : description3.hashCode());
        String code2 = this.getCode2();
        result = result * prime + (code2 == null ? 43 : code2.hashCode());
        String key = this.getKey();
        result = result * prime + (key == null ? 43 : key.hashCode());
        String mode = this.getMode();
        result = result * prime + (mode == null ? 43 : mode.hashCode());
        String author = this.getAuthor();
        result = result * prime + (author == null ? 43 : author.hashCode());
        String subtitle2 = this.getSubtitle2();
        result = result * prime + (subtitle2 == null ? 43 : subtitle2.hashCode());
        String category = this.getCategory();
        result = result * prime + (category == null ? 43 : category.hashCode());
        String channel = this.getChannel();
        result = result * prime + (channel == null ? 43 : channel.hashCode());
        String deviceLabel = this.getDeviceLabel();
        result = result * prime + (deviceLabel == null ? 43 : deviceLabel.hashCode());
        String caption = this.getCaption();
        result = result * prime + (caption == null ? 43 : caption.hashCode());
        String legacyValue = this.getLegacyValue();
        result = result * prime + (legacyValue == null ? 43 : legacyValue.hashCode());
        String prefix = this.getPrefix();
        result = result * prime + (prefix == null ? 43 : prefix.hashCode());
        JSONObject payload = this.getPayload();
        result = result * prime + (payload == null ? 43 : payload.hashCode());
        String secret = this.getSecret();
        result = result * prime + (secret == null ? 43 : secret.hashCode());
        String detail2 = this.getDetail2();
        result = result * prime + (detail2 == null ? 43 : detail2.hashCode());
        String ref = this.getRef();
        result = result * prime + (ref == null ? 43 : ref.hashCode());
        String kind = this.getKind();
        result = result * prime + (kind == null ? 43 : kind.hashCode());
        List<String> tags2 = this.getTags2();
        result = result * prime + (tags2 == null ? 43 : tags2.hashCode());
        List<String> tags = this.getTags();
        result = result * prime + (tags == null ? 43 : tags.hashCode());
        String label = this.getLabel();
        result = result * prime + (label == null ? 43 : label.hashCode());
        String summary2 = this.getSummary2();
        result = result * prime + (summary2 == null ? 43 : summary2.hashCode());
        String url = this.getUrl();
        result = result * prime + (url == null ? 43 : url.hashCode());
        String adPosName = this.getAdPosName();
        result = result * prime + (adPosName == null ? 43 : adPosName.hashCode());
        String subtitle = this.getSubtitle();
        result = result * prime + (subtitle == null ? 43 : subtitle.hashCode());
        String group = this.getGroup();
        result = result * prime + (group == null ? 43 : group.hashCode());
        String kindName = this.getKindName();
        result = result * prime + (kindName == null ? 43 : kindName.hashCode());
        String note = this.getNote();
        result = result * prime + (note == null ? 43 : note.hashCode());
        String code = this.getCode();
        result = result * prime + (code == null ? 43 : code.hashCode());
        String alias = this.getAlias();
        result = result * prime + (alias == null ? 43 : alias.hashCode());
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getExpiry() {
        long begin = System.currentTimeMillis();
        long value = this.expiry;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    // Time from duration up to deadline, never negative; zero while duration is unset.
    public long getRemainingBudget() {
        long begin = System.currentTimeMillis();
        long result;
        if (this.duration <= 0L) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1708675676723L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            result = Math.max(0L, this.deadline - this.duration);
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1708675676723L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    public void setLevel(int value) {
        long begin = System.currentTimeMillis();
        this.level = value;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setStartTime(long value) {
        long begin = System.currentTimeMillis();
        this.startTime = value;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getEcpmKey() {
        long begin = System.currentTimeMillis();
        String value = this.ecpmKey;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getHost2() {
        long begin = System.currentTimeMillis();
        String value = this.host2;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getDeviceLabel() {
        long begin = System.currentTimeMillis();
        String value = this.deviceLabel;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public double getBidCpm() {
        long begin = System.currentTimeMillis();
        double value = this.bidCpm;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public Boolean getFavoriteFlag() {
        long begin = System.currentTimeMillis();
        Boolean value = this.favoriteFlag;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getKind() {
        long begin = System.currentTimeMillis();
        String value = this.kind;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

}
