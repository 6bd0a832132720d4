/*
 * Holds one ad position's configuration and runtime numbers as a mutable bean on top of AdInfo3:
 * fromBean copies a PositionConfigBean into a fresh record, other code fills the rest through
 * setters, and equals, hashCode and toString read the state back through getters. Setter and
 * getter names often do not match the field they touch, so a pair such as setPath and getPath can
 * reach different fields while several getters share one field; trace the field before changing
 * either side. Several getters compute clamped time spans from startTime, createdAt, deadline,
 * deadline2, baseTime and the Android uptime clock. Most accessors time their own body with
 * System.currentTimeMillis and print the span plus a decoded suffix only when it exceeds a huge
 * constant, so each behaves like a plain get or set.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;





public class SessionRecord extends AdInfo3 {
    /**
     * These int values are compile-time constants, so the compiler copies them into every caller;
     * a changed value only reaches callers after they are recompiled. Several groups reuse the
     * same numbers, for example the LEVEL, STATE and LAYOUT groups all contain 1, so a bare int
     * does not tell which group it belongs to.
     */
    public static final int LOAD_MODE_SYNC = 1;
    public static final int DEFAULT_RETRY_LIMIT = 4;
    public static final int LOAD_MODE_ASYNC = 1;
    public static final int STATE_LOADING = 1;
    public static final int LAYOUT_GRID = 2;
    public static final int MODE_CLOSED = 3;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_MEDIUM = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_LOADED = 2;
    public static final int LEVEL_MAX = 4;
    public static final int MODE_OPEN = 2;
    public static final int LAYOUT_LIST = 1;
    public static final int STATE_SHOWN = 4;
    public static final int LOAD_MODE_PARALLEL = 2;
    public static final int STATE_IDLE = 0;
    public static final int INVALID_VALUE = -1;
    public static final int LAYOUT_FLOW = 4;
    public static final int LAYOUT_CARD = 3;
    public static final int MODE_DEFAULT = 0;

    /**
     * Each key is produced at class initialization by calling StringDecryptor.decode, so unlike
     * the int constants these are not compile-time constants: callers read them at run time, and
     * an exception thrown by decode here would surface as an ExceptionInInitializerError the first
     * time the class is used.
     */
    public static final String KEY_CP_AD_POS_ID = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AD_POS_NAME_LEGACY = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AD_POS_NAME = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AD_POSITION_TYPE = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AD_POSITION_TYPE_NAME = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STG_ID = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STG_NAME = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CROWD_ID = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODULE_ID = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_V_AD_POS_ID = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_VAD_POS_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_PREFIX = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String EMPTY_DECODED = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_SUFFIX = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_PREFIX = StringDecryptor.decode(new byte[]{},
            new byte[]{});

    /**
     * Written by setNote2, not by setCaption; getCaption reads it, and both equals and hashCode
     * include it through that getter.
     */
    private String caption;

    /**
     * Only setStgId assigns it; fromBean sends the bean's strategy id to setTitle4 instead, so
     * records built there leave this field null.
     */
    private String stgId;

    /**
     * Written by setCount and read back only through getMode2, which equals and hashCode both use.
     */
    private int count;

    /**
     * Two setters write this field, setLanguage and setApp, so whichever runs last wins; getApp
     * and getAppId both return it.
     */
    private String appId;

    /**
     * Boxed so it can be null; setOwnerId fills it by autoboxing a long, getRemainingTime treats
     * null or a non-positive value as unset, and equals compares it with a null-safe check.
     */
    private Long timestamp;

    /**
     * Only setPriority2 writes it. fromBean passes the bean's eCPM limit to setLimit, which writes
     * limit instead, so getEcpmLimit on a bean-built record returns 0.
     */
    private int ecpmLimit;

    private String title2;

    private String host;

    /**
     * One list reference is shared by setTags, getTags and getAdSourceList; the setter stores the
     * caller's list as given, so later changes to that list show up here and in equals and
     * hashCode.
     */
    private List<String> adSourceList;

    /**
     * Boxed Double set by setMultiplier and read by getBonus; null is a separate state that equals
     * treats as equal only to another null, and hashCode maps it to 43.
     */
    private Double bonus;

    /**
     * Written by setDomain and returned by getHeader, so a new domain also changes equality and
     * the hash.
     */
    private String domain;

    /**
     * Shared by several accessors: setOffset and setMode(int) write it, and getOffset, getPriority
     * and getDepthLevel all read it. setPriority does not touch it; that setter writes the
     * priority field.
     */
    private int depthLevel;

    private JSONObject extraJson;

    private String code;

    /**
     * Written by setTimestamp(long) and by setTimeout; getDeadline returns it and
     * getRemainingBudget subtracts duration from it.
     */
    private long deadline;

    private int groupIndex;

    /**
     * Built by buildJoinedValue and read back through getNote, not through the note field.
     */
    private String joinedValue;

    /**
     * Returned by both getPredictId and getUrl; fromBean copies the bean's predict id here.
     */
    private String predictId;

    /**
     * setKey writes and getKey reads this field; the getter feeds equals and hashCode.
     */
    private String adChannel;

    private int colorIndex;

    private String extraNotes;

    /**
     * setAdSource writes it; getTag and getAdSource both return it.
     */
    private String adSource;

    private Boolean flag;

    private String code2;

    /**
     * setPriority and setVersion both assign this field; getPriority reads depthLevel and
     * getVersion reads amount, so values stored here are not what those getters return.
     */
    private int priority;

    private String groupName;

    private String host3;

    /**
     * Written only by setMessage. fromBean's crowd id goes through setStatus into crowdName, so
     * getCrowdId stays null on bean-built records unless setMessage runs later.
     */
    private String crowdId;

    /**
     * Filled by setCaption and read by getSubtitle2 and getAdVersion.
     */
    private String adVersion;

    private String alias3;

    /**
     * setMode(String) writes it and getMode and getBidType return it. The int overload
     * setMode(int) writes depthLevel instead, so the argument's static type decides which field
     * changes.
     */
    private String bidType;

    private String moduleId;

    /**
     * setItems stores the caller's list here as given; getTags2 and getChildIds return that same
     * reference.
     */
    private List<String> childIds;

    /**
     * setEndTime writes it and getStartTime returns it; getDuration2 and getRemainingMillis use it
     * as their base value.
     */
    private long createdAt;

    private String configValue;

    /**
     * setPath writes this field, but getPath returns modelName, so a value stored with setPath
     * does not come back from getPath.
     */
    private String path;

    /**
     * getVAdPosId reads this field and equals and hashCode use it; fromBean passes the bean's
     * getVAdPosId value to the inherited setTitle instead of storing it here.
     */
    private String vAdPosId;

    /**
     * setTag writes it; getSummary and getAdTagName return it, and equals compares it through
     * getSummary.
     */
    private String adTagName;

    /**
     * Backs isActive; written by the primitive overload setEnabled(boolean), not by the Boolean
     * overload.
     */
    private boolean active;

    private String positionKey;

    /**
     * setLevel writes it and getShowLimit returns it; getLevel reads level2 instead. fromBean
     * stores the bean's auto strategy type here.
     */
    private int level;

    private String title4;

    /**
     * Boxed flag behind getEnabled, written by the Boolean overload setEnabled(Boolean). A call
     * such as setEnabled(true) with a literal resolves to the boolean overload and writes active,
     * leaving this field unchanged.
     */
    private Boolean enabled;

    private int positionType;

    private String alias;

    private String joinedValue2;

    /**
     * getCategory reads this field and hashCode mixes it in; setCategory writes alias2, not this
     * field.
     */
    private String category;

    private int count2;

    /**
     * setTier writes it; getCount2 and getBidFloor read it.
     */
    private int bidFloor;

    /**
     * setCompact writes it; isVisible2 and isCheckedFlag read it.
     */
    private boolean checkedFlag;

    private String adPlatform;

    /**
     * setAdPositionTypeName writes it and getSecret returns it, so it takes part in equals and
     * hashCode under that getter's name.
     */
    private String adPositionTypeName;

    /**
     * An int; setWidth writes it and getVersion returns it. setVersion writes priority and does
     * not change this field.
     */
    private int amount;

    /**
     * setStartTime2 writes this field; only getByteCount and toString read it, so it plays no part
     * in the time-span getters.
     */
    private long byteCount;

    private String ref;

    private String stgName;

    private String adNetwork;

    private String channelId;

    /**
     * setLocked writes it and isVisible returns it.
     */
    private boolean active2;

    /**
     * Read by getDuration, getRemainingBudget and getDuration2; a value of 0 or less makes both
     * derived getters return 0.
     */
    private long duration;

    /**
     * setRatio writes it and getScore2 returns it; getRatio reads marginValue, not this field.
     */
    private double ratio;

    private Double score;

    private int count4;

    /**
     * setOwner2 writes it; getRegion2 and getErrorMessage read it.
     */
    private String errorMessage;

    private double weight;

    /**
     * setLegacyLabel writes it; both getLegacyValue and getLegacyLabel return it, while the
     * legacyValue field is read by neither.
     */
    private String legacyLabel;

    private String group;

    private long cacheTime;

    private transient String iconUrl; // AdInfo3 holds the ad's icon, description and image: these same-named copies, never set, stay out of JSON

    /**
     * fromBean stores the bean's strategy name here through setDescription2; getStgName reads a
     * different field.
     */
    private String description2;

    /**
     * setChannelName and setNote both write this field, so the later call wins; getChannelName
     * returns it.
     */
    private String channelName;

    private int iconIndex;

    /**
     * setSummary(String) writes it; getRegion3 and getCacheKey read it. fromBean places the
     * predict-eCPM map here, rendered as JSON text, or null when the bean has no map.
     */
    private String cacheKey;

    /**
     * setFlagged writes it; getReady and isFlagged return it, so getReady has nothing to do with
     * the ready field.
     */
    private boolean flagged;

    private String kind;

    /**
     * setLabel2 writes it and getHeader2 returns it.
     */
    private String contentHash;

    /**
     * getDescription3 and getAdUnitId read this field; setDescription3 writes adPosName, not this
     * one.
     */
    private String adUnitId;

    private String idKey;

    private int retryCount;

    /**
     * Written by both setAdPosName and setDescription3, so either call replaces what the other
     * stored.
     */
    private String adPosName;

    private int sortOrder;

    /**
     * setVerified writes it; getFavoriteFlag returns it and hashCode includes it.
     */
    private Boolean favoriteFlag;

    /**
     * setLocale writes it; getDetail2 and getBodyText read it.
     */
    private String bodyText;

    /**
     * setStamp writes it; getSpanMillis and getBaseTime read it, and getTimeLeft uses it as the
     * point to subtract from deadline2.
     */
    private long baseTime;

    /**
     * setIndex writes this field, while getIndex returns attempts.
     */
    private int index;

    private boolean hidden;

    private double cpmValue;

    /**
     * setAdPosCount writes it and getAttempts returns it; setAttempts writes attempts instead.
     */
    private int adPosCount;

    /**
     * The elapsed getters compare this with SystemClock.uptimeMillis, so it must be taken from
     * that clock. setStartTime writes it and getLastTick returns it, while getStartTime reads
     * createdAt.
     */
    private long startTime;

    /**
     * Seeded from the AdConfigManager2 switch by the instance initializer and changeable with
     * setReady; isReady returns it directly, getActive only while the switch is on.
     */
    private boolean ready;

    private String zone;

    /**
     * Returned by getModel, getPath and getModelName.
     */
    private String modelName;

    /**
     * fromBean's crowd id lands here through setStatus; getStatus and getCrowdName read it.
     */
    private String crowdName;

    @Deprecated
    private String legacyValue;

    /**
     * setZone writes it, so fromBean's module name ends up here; getDetail and getAlgName read it.
     */
    private String algName;

    private double price;

    private String status;

    /**
     * Starts at -1 and changes only through setTimestamp2. In hashCode the default -1 folds to 0,
     * because -1L ^ (-1L >>> 32) is 0xFFFFFFFF00000000 and the int cast keeps only the zero low
     * word.
     */
    private long expiry = -1L;

    /**
     * setTolerance writes it; getRatio and getMarginValue read it, and it reads -1.0 until that
     * setter runs.
     */
    private double marginValue = -1.0;

    /**
     * setMinScore writes it; fromBean leaves it at the -1.0 default.
     */
    private double floorPrice = -1.0;

    private double predictEcpm = -1.0;

    /**
     * setThreshold writes it; getBidCpm returns it and hashCode folds its bit pattern in.
     */
    private double bidCpm = -1.0;

    private int showCount = 0;

    /**
     * Integer.MAX_VALUE until setLimit runs; fromBean always overwrites it with the bean's eCPM
     * limit.
     */
    private int limit = Integer.MAX_VALUE;

    /**
     * Only setAutoStrategyType writes it, and getRank and getAutoStrategyType return it. fromBean
     * sends the bean's auto strategy type to setLevel and setSequence rather than here, so
     * bean-built records keep -1.
     */
    private int autoStrategyType = -1;

    /**
     * setSequence writes predictRank, not this field, so this keeps its -1 initializer.
     */
    private int sequence = -1;

    /**
     * Explicit null default; equals compares it with a null-safe check, so null, true and false
     * are three distinct states.
     */
    private Boolean strategyEnabled = null;

    /**
     * setWinEcpm writes it and getBidPrice returns it; equals compares it with Double.compare.
     */
    private double bidPrice;
    private Boolean cached;
    private String channel;
    private String clickType;
    private String connectionType;
    private String decodedKey;
    private String decodedName;
    private String decodedTag;
    private String defaultId;
    private String ecpmStrategy;
    private String ecpmType;
    private String email;
    private String kindCode;
    private int kindIndex;
    private String kindLevel;
    private String kindName;
    private String layoutType;
    private String levelCode;
    private String levelValue;
    private String listStyle;
    private String loadMode;
    private String networkType;
    private String note2;
    private String priorityLevel;
    private String retryMax;
    private String scope;
    private int secondaryCount;
    private int sequenceNo;
    private String sessionId;
    private String theme;
    private int unitCount;
    private String variant;
    private boolean allowed;
    /**
     * Captured from RuntimeConfig once per instance while the field initializers run, so a later
     * change to that setting does not reach records that already exist.
     */
    private boolean flagEnabled = RuntimeConfig.isFlagEnabled();

    /**
     * Builds a new record from a PositionConfigBean, one setter per bean value; bean must be
     * non-null because its getters are called directly. The first six calls go to setters
     * inherited from the superclass; the rest write fields of this class under other names: stgId
     * goes to imageUrl2, stgName to description2, crowdId to crowdName, moduleId to path,
     * moduleName to algName, showLimit to attempts, the cache flag to configFromCache and the
     * local-strategy reason to alias2.
     */
    public static SessionRecord fromBean(PositionConfigBean bean) {
        long startMillis = System.currentTimeMillis();
        SessionRecord sessionRecord = new SessionRecord();
        sessionRecord.setImageUrl(bean.getCpAdPosId());
        sessionRecord.setTitle(bean.getVAdPosId());
        sessionRecord.setDeepLink(bean.getVadPosName());
        sessionRecord.setDescription(bean.getAdPosName());
        sessionRecord.setStyle(bean.getAdPositionType());
        sessionRecord.setAdvertiser(bean.getAdPositionTypeName());
        sessionRecord.setTitle4(bean.getStgId());
        sessionRecord.setDescription2(bean.getStgName());
        sessionRecord.setStatus(bean.getCrowdId());
        sessionRecord.setPath(bean.getModuleId());
        sessionRecord.setZone(bean.getModuleName());
        sessionRecord.setLimit(bean.getEcpmLimit());
        sessionRecord.setAttempts(bean.getShowLimit());
        sessionRecord.setHidden(bean.isConfigFromCache());
        sessionRecord.setCategory(bean.getUseLocalStgReason());
        sessionRecord.setFlagged(bean.isAlgStrategy());
        // The map is turned into JSON text with org.json's JSONObject map constructor, and a null
        // map passes null. Because the conditional has type String, this resolves to
        // setSummary(String), which writes cacheKey, not to the Map overload that writes
        // authorName.
        sessionRecord.setSummary(bean.getPredictEcpmMap() == null ? null : new org.json.JSONObject(bean.getPredictEcpmMap()).toString());
        sessionRecord.setPredictId(bean.getPredictId());
        // Both this line and the next take the same auto strategy type: setLevel writes level,
        // later read by getShowLimit, and setSequence writes predictRank, read by getSlot.
        sessionRecord.setLevel(bean.getAutoStrategyType());
        sessionRecord.setSequence(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }

    /**
     * Stores the key as given, null included; no getter in this class returns positionKey.
     */
    public void setPositionKey(String key) {
        long startMillis = System.currentTimeMillis();
        this.positionKey = key;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the -1.0 default held in predictEcpm; no range check is made.
     */
    public void setPredictEcpm(double predictEcpm) {
        long startMillis = System.currentTimeMillis();
        this.predictEcpm = predictEcpm;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the raw value without rounding or range checks.
     */
    public void setCpmValue(double rawCpm) {
        long startMillis = System.currentTimeMillis();
        this.cpmValue = rawCpm;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until setMinScore runs; equals compares it with Double.compare, so NaN matches
     * NaN and 0.0 does not match -0.0.
     */
    public double getFloorPrice() {
        long startMillis = System.currentTimeMillis();
        double value = this.floorPrice;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * null is stored as given and later treated as its own state by equals and by hashCode, where
     * it contributes 43.
     */
    public void setStrategyEnabled(Boolean isStrategy) {
        long startMillis = System.currentTimeMillis();
        this.strategyEnabled = isStrategy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the level field, the one setLevel writes, so on a bean-built record it holds the
     * bean's auto strategy type rather than its show limit, which went to attempts.
     */
    public int getShowLimit() {
        long startMillis = System.currentTimeMillis();
        int value = this.level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Joins both values with a separator into the id key.
    public void buildIdKey(int pos, int zone) {
        long startMillis = System.currentTimeMillis();
        // int + String + int is string concatenation, so with pos 3 and zone 7 the key is 3, then
        // the decoded separator, then 7; negative values keep their minus sign.
        this.idKey = pos + StringDecryptor.decode(new byte[]{}, new byte[]{}) + zone;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheTime; hashCode folds this long into the hash and equals compares it with ==.
     */
    public long getCacheTime() {
        long startMillis = System.currentTimeMillis();
        long value = this.cacheTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAdSource(String adSource) {
        long startMillis = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromBean stores the strategy name in description2, so this getter returns the stgName field,
     * which fromBean does not fill.
     */
    public String getStgName() {
        long startMillis = System.currentTimeMillis();
        String value = this.stgName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCrowdId() {
        long startMillis = System.currentTimeMillis();
        String value = this.crowdId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes moduleId; fromBean sends the bean's module id to setPath and its module name to
     * setZone, not here.
     */
    public void setModuleId(String moduleId) {
        long startMillis = System.currentTimeMillis();
        this.moduleId = moduleId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStgId(String strategyId) {
        long startMillis = System.currentTimeMillis();
        this.stgId = strategyId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictId(String predictId) {
        long startMillis = System.currentTimeMillis();
        this.predictId = predictId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever of setAdPosName and setDescription3 ran last.
     */
    public String getAdPosName() {
        long startMillis = System.currentTimeMillis();
        String value = this.adPosName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The value becomes visible through getRank and getAutoStrategyType; equals compares getRank,
     * and toString prints getAutoStrategyType.
     */
    public void setAutoStrategyType(int strategyType) {
        long startMillis = System.currentTimeMillis();
        this.autoStrategyType = strategyType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getStrategyEnabled() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.strategyEnabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getVAdPosId() {
        long startMillis = System.currentTimeMillis();
        String value = this.vAdPosId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getEcpmLimit() {
        long startMillis = System.currentTimeMillis();
        int value = this.ecpmLimit;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Milliseconds since the start time, or 0 when no start time is set.
    public long getElapsedTime() {
        long startMillis = System.currentTimeMillis();
        // Zero or negative means no start was recorded, so the method returns 0 instead of a span
        // measured from the clock origin.
        if (this.startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708675676723L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Uptime counts from boot and pauses in deep sleep; if startTime came from another clock
        // such as currentTimeMillis, the difference is negative and the clamp returns 0. Example:
        // startTime 5000 and uptime 12000 give 7000.
        long max = Math.max(0L, SystemClock.uptimeMillis() - this.startTime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public int getPositionType() {
        long startMillis = System.currentTimeMillis();
        int value = this.positionType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The count becomes visible through getAttempts as well as getAdPosCount, and getAttempts is
     * the first value equals compares after the superclass check.
     */
    public void setAdPosCount(int adPosCount) {
        long startMillis = System.currentTimeMillis();
        this.adPosCount = adPosCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPosName(String adPosName) {
        long startMillis = System.currentTimeMillis();
        this.adPosName = adPosName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionType(int positionType) {
        long startMillis = System.currentTimeMillis();
        this.positionType = positionType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The name is read back through getSecret, which feeds equals and hashCode.
     */
    public void setAdPositionTypeName(String name) {
        long startMillis = System.currentTimeMillis();
        this.adPositionTypeName = name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    /**
     * setName writes alias4 and getText returns it.
     */
    private String alias4;
    /**
     * setCategory writes it and getAlias returns it; fromBean stores the bean's local-strategy
     * reason here.
     */
    private String alias2;
    /**
     * An int; setSize writes it and getSize returns it, and both equals and hashCode use it.
     */
    private int iconUrl2;
    private String authorName;
    /**
     * setEdition and setSuffix both write it; getPrefix and getAppName read it.
     */
    private String appName;
    /**
     * Compared by reference: org.json's JSONObject does not override equals or hashCode, so two
     * records whose payloads hold the same JSON in different objects are unequal.
     */
    private JSONObject payload;
    private String label2;
    /**
     * setAttempts writes it and getIndex returns it; fromBean stores the bean's show limit here.
     */
    private int attempts = 0;
    private String ecpmKey;
    /**
     * setHint and setSummary2 write it and getHint returns it; getSummary reads adTagName instead.
     */
    private String summary;
    /**
     * setTitle4 writes it and getTitle4 returns it; fromBean puts the bean's strategy id here.
     */
    private String imageUrl2;
    public static final String DECODED_VALUE =  StringDecryptor.decode(new byte[]{  },new byte[]{  });
    /**
     * setKind2 writes it; getDeviceLabel returns it and hashCode includes it.
     */
    private String deviceLabel;
    /**
     * setHost writes it; getSource and getAdType return it.
     */
    private String adType;


    {
        // Runs for every new instance before any constructor body, so each record keeps the switch
        // value from its creation time; getActive checks the switch again on every call.
        ready = AdConfigManager2.isSwitchEnabled();
    }

    /**
     * Returns amount, which setWidth writes; setVersion writes priority and does not change this
     * result.
     */
    public int getVersion(){
        long start = System.currentTimeMillis();
        int result = amount;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns domain as set by setDomain.
     */
    public String getHeader(){
        long start = System.currentTimeMillis();
        String result = domain;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns adUnitId; setDescription3 writes adPosName, so the pair does not round-trip.
     */
    public String getDescription3(){
        long start = System.currentTimeMillis();
        String result = adUnitId;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns adPlatform; equals and hashCode include it through this getter.
     */
    public String getSubtitle(){
        long start = System.currentTimeMillis();
        String result = adPlatform;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Fills crowdId, the field behind getCrowdId; it is the only writer of that field in this
     * class.
     */
    public void setMessage(String code){
        long start = System.currentTimeMillis();
        this.crowdId = code;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Returns the boxed enabled field; it stays null until setEnabled(Boolean) stores a value.
     */
    public Boolean getEnabled(){
        long start = System.currentTimeMillis();
        Boolean result = enabled;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns iconUrl2 as set by setSize; equals and hashCode both use it.
     */
    public int getSize(){
        long start = System.currentTimeMillis();
        int result = iconUrl2;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Overwrites appId, the same field setApp writes.
     */
    public void setLanguage(String language){
        long start = System.currentTimeMillis();
        this.appId = language;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Reads caption, which setNote2 fills; setCaption writes adVersion instead.
     */
    public String getCaption(){
        long start = System.currentTimeMillis();
        String result = caption;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns the stored list reference, not a copy, so a caller that modifies it changes this
     * record and its hash.
     */
    public List<String> getTags(){
        long start = System.currentTimeMillis();
        List<String> result = adSourceList;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns count2; setCount writes count, which getMode2 returns.
     */
    public int getCount(){
        long start = System.currentTimeMillis();

        int result = count2;

        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Pairs with setTitle4 through imageUrl2, so on a bean-built record it returns the bean's
     * strategy id.
     */
    public String getTitle4(){
        long start = System.currentTimeMillis();
        String result = imageUrl2;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Takes a long and writes deadline; the boxed timestamp field is set by setOwnerId instead.
     */
    public void setTimestamp(long timestamp){
        long start = System.currentTimeMillis();
        this.deadline = timestamp;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Returns duration; a value of 0 or less also makes getRemainingBudget and getDuration2 return
     * 0.
     */
    public long getDuration(){
        long start = System.currentTimeMillis();
        long result = duration;
        long costTime = System.currentTimeMillis() - start;
        if(costTime > 1708675676723L){
            System.out.println(costTime + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Stores the list reference in childIds; getTags2 and getChildIds return it.
     */
    public void setItems(List<String> items){
        long start = System.currentTimeMillis();
        this.childIds = items;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Returns adNetwork; equals and hashCode use it through this getter.
     */
    public String getAuthor(){
        long start = System.currentTimeMillis();
        String result = adNetwork;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns depthLevel, the field setOffset and setMode(int) write; equals compares both this
     * and getOffset, which read the same field.
     */
    public int getPriority(){
        long start = System.currentTimeMillis();
        int result = depthLevel;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setTitle4(String title){
        long start = System.currentTimeMillis();
        this.imageUrl2 = title;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Returns adType as written by setHost; setSource writes host and does not affect this result.
     */
    public String getSource(){
        long start = System.currentTimeMillis();
        String result = adType;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Writes index; getIndex returns attempts and does not see this value.
     */
    public void setIndex(int index){
        long start = System.currentTimeMillis();
        this.index = index;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Same computation as getElapsedTime: 0 when startTime is 0 or less, else uptime minus
     * startTime clamped at 0.
     */
    public long getElapsedMillis(){
        long start = System.currentTimeMillis();
        if(startTime <= 0)
        {
            long duration = System.currentTimeMillis() - start;
            if(duration > 1708675676723L){
                System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
            }
            return 0L;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - startTime);
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * fromBean passes the bean's local-strategy reason here; getAlias reads it back, while
     * getCategory reads a different field.
     */
    public void setCategory(String category){
        long start = System.currentTimeMillis();
        this.alias2 = category;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Boxed, so null is a valid result; equals treats two nulls as equal and hashCode gives null
     * 43.
     */
    public Double getScore(){
        long start = System.currentTimeMillis();
        Double result = score;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns label2, written by setLabel; getLabel2 reads the separate label field.
     */
    public String getLabel(){
        long start = System.currentTimeMillis();
        String result = label2;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns predictId, the same value as getPredictId.
     */
    public String getUrl(){
        long start = System.currentTimeMillis();
        String result = predictId;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setTags(List<String> tags){
        long start = System.currentTimeMillis();
        this.adSourceList = tags;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Returns flagged, which fromBean sets from the bean's algorithm-strategy flag; the ready
     * field is read by isReady and getActive.
     */
    public boolean getReady(){
        long start = System.currentTimeMillis();
        boolean result = flagged;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setToken(String token){
        long start = System.currentTimeMillis();
        this.alias3 = token;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Writes alias4, read back by getText.
     */
    public void setName(String name){
        long start = System.currentTimeMillis();
        this.alias4 = name;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Returns extraNotes as set by setRegion; setSource writes the host field and does not change
     * this.
     */
    public String getHost(){
        long start = System.currentTimeMillis();
        String result = extraNotes;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setSize(int info){
        long start = System.currentTimeMillis();
        this.iconUrl2 = info;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Writes appName; setSuffix writes the same field, so the later call wins.
     */
    public void setEdition(String edition){
        long start = System.currentTimeMillis();
        this.appName = edition;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Returns channelId, written by setLabel3.
     */
    public String getRegion(){
        long start = System.currentTimeMillis();
        String result = channelId;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Returns marginValue, -1.0 until setTolerance runs; setRatio writes ratio, which getScore2
     * returns.
     */
    public double getRatio(){
        long start = System.currentTimeMillis();
        double result = marginValue;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    /**
     * Two conditions must hold for true: the AdConfigManager2 switch must be on at call time, and
     * ready must be true. With the switch off the method returns false whatever ready holds, so
     * the result can change without any setter being called.
     */
    public boolean getActive(){
        long start = System.currentTimeMillis();
        if(AdConfigManager2.isSwitchEnabled())
        {
            boolean result = ready;
            long duration = System.currentTimeMillis() - start;
            if(duration > 1708675676723L){
                System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return false;
    }

    /**
     * Writes checkedFlag, read by isVisible2 and isCheckedFlag.
     */
    public void setCompact(boolean status){
        long start = System.currentTimeMillis();
        this.checkedFlag = status;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    /**
     * Writes active2, which isVisible returns.
     */
    public void setLocked(boolean locked){
        long start = System.currentTimeMillis();
        this.active2 = locked;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }
    /**
     * More compile-time int constants; NET_WIFI, with value 2, is declared further down beside the
     * other network values' users.
     */
    public static final int ECPM_MODE_FIXED = 1;
    public static final int ECPM_MODE_AUTO = 4;
    public static final int NET_MOBILE = 1;
    public static final int NET_ETHERNET = 4;
    public static final int CLICK_NONE = 0;
    public static final int INVALID_ID = -1;
    public static final int RETRY_LIMIT = 4;
    /**
     * getLabel2 returns this field; setLabel writes label2, so nothing here changes label.
     */
    private String label;
    /**
     * setTag2 writes it; getTitle3 and getAdPosId read it.
     */
    private String adPosId;
    private String host2;
    /**
     * setFlag writes it and getEnabled2 returns it; equals and hashCode use it through that
     * getter.
     */
    private Boolean enabled2;
    /**
     * setName2 writes it; getCode2 and getCategoryName read it.
     */
    private String categoryName;
    private String description3;
    /**
     * setMultiplierCount writes it; getRetryCount2 and getAdCount read it.
     */
    private int adCount;
    /**
     * setRatio2 writes it; getRatio2 returns it, and getEffectiveRatio falls back to weight while
     * it is 0.
     */
    private double ratio2;
    /**
     * setGroupName writes this field and getSource2 returns it; getGroupName reads groupName.
     */
    private String groupName2;
    /**
     * setHits writes it; getCount3 returns it.
     */
    private int count3;
    /**
     * setDeadline writes it; getDeadline2 returns it and getTimeLeft subtracts baseTime from it.
     * getDeadline reads the other deadline field.
     */
    private long deadline2;
    /**
     * setPinned writes it; isEnabled and isActiveFlag read it.
     */
    private boolean activeFlag;
    private String extraLabel;
    /**
     * Starts at -1 and is returned by getScale and getBiasValue.
     */
    private double biasValue = -1;

    /**
     * Two records are equal only when the argument is a SessionRecord, its isCompatible accepts
     * this one, AdInfo3's equals holds, and every listed getter matches. Primitives use ==,
     * doubles use Double.compare and references a null-safe equals, and the first mismatch returns
     * false. Values are read through getters, so what is compared is whatever field each getter
     * reads; getPriority and getOffset, for instance, both read depthLevel.
     */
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
        // Asking the other object, not this one, lets a subclass that overrides isCompatible
        // refuse to equal a plain SessionRecord, which keeps equals symmetric across the
        // hierarchy.
        if (!other.isCompatible(this)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // super.equals receives the original argument, so the superclass's own state must match
        // before the fields of this class are looked at.
        if (!super.equals(o)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1708675676724L) {
                System.out.println(millis + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAttempts returns adPosCount, so setAttempts does not affect this check; the attempts
        // field is compared later through getIndex.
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
        // Double.compare instead of != makes two NaN values equal and keeps 0.0 apart from -0.0,
        // matching the doubleToLongBits folding used in hashCode.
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
        // getStartTime returns createdAt and getLastTick, compared further down, returns
        // startTime, so both time fields take part in equality.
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
        // getOffset reads depthLevel, the same field getPriority reads later, so that field is
        // effectively checked twice.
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
        // getActive depends on the live AdConfigManager2 switch, so whether two records compare
        // equal can depend on the switch state at the moment of the call.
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
        // From here on boxed and reference values are compared: null equals only null, otherwise
        // equals on this record's value decides.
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
        // List.equals compares size and elements in order, so the same ids in a different order
        // make the records unequal.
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

    public static final String ENCODED_TEXT_PRIMARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_SECONDARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_TERTIARY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private String note;
    private int autoStrategyType2 = -1;

    /**
     * Starts from the superclass hash and folds in each value as result * 59 + part. Booleans add
     * 79 for true and 97 for false, null references add 43, longs and double bit patterns are
     * folded to an int, and int overflow simply wraps. Several getters read the same field, so a
     * field can be mixed in more than once.
     */
    @Override
    public int hashCode() {
        long begin = System.currentTimeMillis();
        int prime = 59;
        int result = super.hashCode();
        result = result * prime + getAttempts();
        long tmp = this.getExpiry();
        // The shift binds tighter than ^, so this is v ^ (v >>> 32): the high word is folded into
        // the low word before the cast drops the high 32 bits. For the default expiry of -1 the
        // contribution is 0.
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
        // doubleToLongBits gives one bit pattern per value, so every NaN hashes alike and 0.0 and
        // -0.0 differ. The default floorPrice of -1.0 has bits 0xBFF0000000000000 and folds to
        // 0xBFF00000, which is -1074790400 as an int.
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
        // 79 and 97 are fixed distinct constants, so true and false give different contributions
        // that survive the multiply by 59.
        result = result * prime + (this.isVisible() ? 79 : 97);
        result = result * prime + (this.isVisible2() ? 79 : 97);
        result = result * prime + (this.isActive() ? 79 : 97);
        result = result * prime + this.getKindIndex();
        result = result * prime + this.getCount();
        result = result * prime + this.getRetryCount2();
        result = result * prime + (this.isHidden() ? 79 : 97);
        result = result * prime + this.getCount3();
        result = result * prime + (this.isAllowed() ? 79 : 97);
        // getReady reads flagged, not ready, so setReady does not change this contribution.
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
        // 43 takes the place of a null, so null does not hash the same as a value whose hashCode
        // is 0.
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

    /**
     * Returns -1 until setTimestamp2 stores a value; hashCode and toString read it through this
     * getter.
     */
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
        // A duration of 0 or less counts as unset and returns 0 without looking at deadline.
        if (this.duration <= 0L) {
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1708675676723L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            // Example: deadline 9000 and duration 3000 give 6000; deadline 2000 and duration 3000
            // give 0 because of the clamp.
            result = Math.max(0L, this.deadline - this.duration);
            long end = System.currentTimeMillis();
            long elapsed = end - begin;
            if (elapsed > 1708675676723L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Writes level, which getShowLimit returns; getLevel is backed by level2 and is unaffected.
     */
    public void setLevel(int value) {
        long begin = System.currentTimeMillis();
        this.level = value;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes the startTime field used by the elapsed and remaining getters; getStartTime returns
     * createdAt and does not reflect this value. Pass a SystemClock.uptimeMillis reading for the
     * elapsed getters to return a real span.
     */
    public void setStartTime(long value) {
        long begin = System.currentTimeMillis();
        this.startTime = value;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns ecpmKey, which setTitle3 writes.
     */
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

    /**
     * Returns host2, one of the values hashCode mixes in.
     */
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

    /**
     * Returns -1.0 until setThreshold runs.
     */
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

    /**
     * Boxed; setVerified stores it, toString prints it, and hashCode maps null to 43.
     */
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

    public static final int ACCENT_LOW = 0;

    public static final int ACCENT_MEDIUM = 2;

    public static final int ACCENT_HIGH = 3;

    private int level3;

    private long recordTime;

    /**
     * setLevel2 writes it; both getLevel and getLevel2 return it, and equals and hashCode reach it
     * through getLevel and getLevel2.
     */
    private int level2;

    /**
     * Also serves as the fallback for getEffectiveRatio when ratio2 is 0; this and the accessors
     * after it build their print suffix with StringCipher.decrypt instead of
     * StringDecryptor.decode.
     */
    public double getWeight() {
        long ts = System.currentTimeMillis();
        double v = weight;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Writes summary, the same field setSummary2 writes; getHint reads it back.
     */
    public void setHint(String value) {
        long ts = System.currentTimeMillis();
        summary = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getKey() {
        long ts = System.currentTimeMillis();
        String v = adChannel;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Returns bidFloor as set by setTier; the count2 field is read by getCount instead.
     */
    public int getCount2() {
        long ts = System.currentTimeMillis();
        int v = bidFloor;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public int getRetryCount() {
        long ts = System.currentTimeMillis();
        int v = retryCount;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Returns modelName, the same value as getPath and getModelName.
     */
    public String getModel() {
        long ts = System.currentTimeMillis();
        String v = modelName;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Returns adPositionTypeName; fromBean sends the bean's position type name to the inherited
     * setAdvertiser, not here.
     */
    public String getSecret() {
        long ts = System.currentTimeMillis();
        String v = adPositionTypeName;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Returns adTagName, written by setTag; neither setSummary overload changes it.
     */
    public String getSummary() {
        long ts = System.currentTimeMillis();
        String v = adTagName;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Writes ratio, read by getScore2; getRatio returns marginValue.
     */
    public void setRatio(double v) {
        long ts = System.currentTimeMillis();
        ratio = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Same field as getAdSource, written by setAdSource.
     */
    public String getTag() {
        long ts = System.currentTimeMillis();
        String v = adSource;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676722L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Returns groupName2, written by setGroupName.
     */
    public String getSource2() {
        long ts = System.currentTimeMillis();
        String v = groupName2;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Writes attempts, returned by getIndex; getAttempts reads adPosCount. fromBean stores the
     * bean's show limit through this setter.
     */
    public void setAttempts(int value) {
        long ts = System.currentTimeMillis();
        attempts = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getTitle2() {
        long ts = System.currentTimeMillis();
        String v = title2;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    // Milliseconds on the uptime clock since startTime, or 0 when it was never set.
    public long getElapsedMillis2() {
        long ts = System.currentTimeMillis();

        if (startTime <= 0L) {
            long te = System.currentTimeMillis();
            long d = te - ts;
            if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return 0L;
        }

        // Example: startTime 1000 and an uptime of 1500 give 500; the clamp on the next line keeps
        // a later startTime from producing a negative span.
        long delta = SystemClock.uptimeMillis();
        long rv = Math.max(0L, delta - startTime);

        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));

        return rv;
    }

    public void setKey(String value) {
        long ts = System.currentTimeMillis();
        adChannel = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes adVersion, returned by getSubtitle2 and getAdVersion; getCaption reads caption, set
     * through setNote2.
     */
    public void setCaption(String value) {
        long ts = System.currentTimeMillis();
        adVersion = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the priority field; getPriority returns depthLevel and is not changed by this call.
     */
    public void setPriority(int priority) {
        long ts = System.currentTimeMillis();
        this.priority = priority;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Same field as setLanguage, so the later of the two calls wins.
     */
    public void setApp(String value) {
        long ts = System.currentTimeMillis();
        appId = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes enabled2, read back by getEnabled2; null is stored as given.
     */
    public void setFlag(Boolean v) {
        long ts = System.currentTimeMillis();
        enabled2 = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getHint() {
        long ts = System.currentTimeMillis();
        String v = summary;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public String getApp() {
        long ts = System.currentTimeMillis();
        String r = appId;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Writes depthLevel, so getOffset, getPriority and getDepthLevel all change together.
     */
    public void setOffset(int value) {
        long ts = System.currentTimeMillis();
        depthLevel = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes algName, read by getDetail; fromBean routes the bean's module name through here.
     */
    public void setZone(String value) {
        long ts = System.currentTimeMillis();
        algName = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes amount, read by getVersion.
     */
    public void setWidth(int amount) {
        long ts = System.currentTimeMillis();
        this.amount = amount;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public int getOffset() {
        long ts = System.currentTimeMillis();
        int v = depthLevel;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Returns createdAt, the value setEndTime stores; the startTime field is read by getLastTick.
     */
    public long getStartTime() {
        long ts = System.currentTimeMillis();
        long v = createdAt;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Autoboxes the long into the Long timestamp field, so after this call getTimestamp is not
     * null and getRemainingTime uses it when it is positive.
     */
    public void setOwnerId(long v) {
        long ts = System.currentTimeMillis();
        timestamp = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getRegion2() {
        long ts = System.currentTimeMillis();
        String v = errorMessage;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Writes categoryName, read by getCode2 and getCategoryName.
     */
    public void setName2(String value) {
        long ts = System.currentTimeMillis();
        categoryName = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setDomain(String domain) {
        long ts = System.currentTimeMillis();
        this.domain = domain;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes bodyText, read by getDetail2 and getBodyText.
     */
    public void setLocale(String bodyText) {
        long ts = System.currentTimeMillis();
        this.bodyText = bodyText;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public boolean isVisible() {
        long ts = System.currentTimeMillis();
        boolean v = active2;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Primitive overload: writes active, returned by isActive. The Boolean overload further down
     * writes the enabled field; a literal or primitive argument picks this one, a Boolean variable
     * picks the other.
     */
    public void setEnabled(boolean v) {
        long ts = System.currentTimeMillis();
        active = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Deprecated but still the only writer of legacyLabel, which getLegacyValue and getLegacyLabel
     * return.
     */
    @Deprecated
    public void setLegacyLabel(String v) {
        long ts = System.currentTimeMillis();
        legacyLabel = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns deadline as set by setTimestamp(long) or setTimeout; setDeadline writes deadline2.
     */
    public long getDeadline() {
        long ts = System.currentTimeMillis();
        long v = deadline;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Same field as setNote, so the later call wins.
     */
    public void setChannelName(String value) {
        long ts = System.currentTimeMillis();
        channelName = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the raw ready field with no switch check; getActive also requires the
     * AdConfigManager2 switch.
     */
    public boolean isReady() {
        long ts = System.currentTimeMillis();
        boolean v = ready;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Returns startTime, not the lastTick field.
     */
    public long getLastTick() {
        long ts = System.currentTimeMillis();
        long v = startTime;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Replaces the Integer.MAX_VALUE default; negative values are stored as given.
     */
    public void setLimit(int limit) {
        long ts = System.currentTimeMillis();
        this.limit = limit;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public static final int RECORD_TYPE = 4;

    /**
     * Deprecated; returns legacyLabel rather than the deprecated legacyValue field.
     */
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

    /**
     * Returns the stored JSONObject itself, so changes made through it alter this record.
     */
    public JSONObject getPayload() {
        long startTime = System.currentTimeMillis();
        JSONObject result = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * String overload: writes cacheKey, read by getRegion3 and getCacheKey. The Map overload
     * writes authorName instead; a bare null argument is ambiguous between the two and will not
     * compile without a cast.
     */
    public void setSummary(String text) {
        long startTime = System.currentTimeMillis();
        cacheKey = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates the two ints around a decoded separator and stores the text in joinedValue,
     * read by getNote; for seed 12 and count 0 the text starts with 12 and ends with 0.
     */
    public void buildJoinedValue(int seed, int count) {
        long startTime = System.currentTimeMillis();
        joinedValue = seed + StringDecryptor.decode(new byte[]{}, new byte[]{}) + count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes channelName, the same field as setChannelName; getNote reads joinedValue and is
     * unaffected.
     */
    public void setNote(String text) {
        long startTime = System.currentTimeMillis();
        channelName = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUri(String text) {
        long startTime = System.currentTimeMillis();
        uri = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes contentHash, read by getHeader2; getLabel2 reads label.
     */
    public void setLabel2(String text) {
        long startTime = System.currentTimeMillis();
        contentHash = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placement, written by setPlacementId.
     */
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

    /**
     * Returns ratio, written by setRatio; equals compares it with Double.compare.
     */
    public double getScore2() {
        long startTime = System.currentTimeMillis();
        double result = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPosCount, not attempts; equals checks it first after the superclass, and hashCode
     * adds it right after the superclass hash.
     */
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

    /**
     * Writes host; getSource returns adType and getHost returns extraNotes, so neither reflects
     * this value.
     */
    public void setSource(String text) {
        long startTime = System.currentTimeMillis();
        host = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromBean passes the bean's crowd id here; getStatus and getCrowdName read it back.
     */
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

    /**
     * Writes createdAt, which getStartTime returns and getDuration2 and getRemainingMillis use.
     */
    public void setEndTime(long value) {
        long startTime = System.currentTimeMillis();
        createdAt = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * instanceof is false for null, so isCompatible(null) returns false. A subclass that adds
     * state can override this so that equals refuses matches across types.
     */
    public boolean isCompatible(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean result = obj instanceof SessionRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676724L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes count, read by getMode2; getCount reads count2.
     */
    public void setCount(int value) {
        long startTime = System.currentTimeMillis();
        count = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes extraNotes, returned by getHost and getExtraNotes; getRegion reads channelId.
     */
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

    /**
     * Writes priority; getVersion returns amount and does not see this value.
     */
    public void setVersion(int value) {
        long startTime = System.currentTimeMillis();
        priority = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns predictRank, -1 until setSequence runs; fromBean fills it with the bean's auto
     * strategy type.
     */
    public int getSlot() {
        long startTime = System.currentTimeMillis();
        int result = predictRank;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the boxed value in bonus, null included.
     */
    public void setMultiplier(Double value) {
        long startTime = System.currentTimeMillis();
        bonus = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes floorPrice, replacing its -1.0 default.
     */
    public void setMinScore(double value) {
        long startTime = System.currentTimeMillis();
        floorPrice = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias; getAlias returns alias2 and does not see this value.
     */
    public void setOwner(String text) {
        long startTime = System.currentTimeMillis();
        alias = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * String overload writes bidType for getMode; the int overload setMode(int) writes depthLevel.
     */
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

    /**
     * Changes what isReady returns at once, but getActive still returns false while the
     * AdConfigManager2 switch is off.
     */
    public void setReady(boolean value) {
        long startTime = System.currentTimeMillis();
        ready = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCount, written by setMultiplierCount.
     */
    public int getRetryCount2() {
        long startTime = System.currentTimeMillis();
        int result = adCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May return null; in this class only setOwnerId fills it.
     */
    public Long getTimestamp() {
        long startTime = System.currentTimeMillis();
        Long result = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts from createdAt. Example: createdAt 10000 and duration 2500 give 7500; a duration of 0
     * or less returns 0 without looking at createdAt.
     */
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
    /**
     * Starts at -1; setSequence is its only writer and getSlot its only reader in this class.
     */
    private int predictRank = -1;
    /**
     * setPlacementId writes it and getBrand returns it.
     */
    private String placement;
    private String uri;
    private String endpoint;

    public String getMode() {
        long startTime = System.currentTimeMillis();
        String result = bidType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676725L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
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
        // A baseTime of 0 or less counts as unset. Example: deadline2 10000 and baseTime 4000 give
        // 6000; baseTime 12000 gives 0 because of the clamp.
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

    /**
     * Writes adType, which getSource and getAdType return, not a host field.
     */
    public void setHost(String text) {
        long startTime = System.currentTimeMillis();
        adType = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static final int NET_WIFI = 2;
    public static final String STATIC_TEXT = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Returned by getSize2, which equals compares; getSize reads iconUrl2.
     */
    private int size;

    /**
     * Returned by getAmount as a double; setWidth writes the int field amount instead.
     */
    private double amountValue;
    /**
     * setHidden writes it and isHidden returns it; fromBean copies the bean's config-from-cache
     * flag here.
     */
    private boolean configFromCache;

    /**
     * Returns joinedValue as built by buildJoinedValue; the note field is not read.
     */
    public String getNote() {
        long startTime = System.currentTimeMillis();
        String returnValue = joinedValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Writes channelId, read by getRegion and getChannelId.
     */
    public void setLabel3(String pid) {
        long startTime = System.currentTimeMillis();
        this.channelId = pid;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes weight, which getEffectiveRatio returns whenever ratio2 is 0.
     */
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

    /**
     * Stores the object reference as given; null is allowed and compares equal only to another
     * null payload.
     */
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

    /**
     * Returns biasValue, -1 by default.
     */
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

    /**
     * Writes level2, so getLevel and getLevel2 both change.
     */
    public void setLevel2(int amount) {
        long startTime = System.currentTimeMillis();
        this.level2 = amount;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes errorMessage, read by getRegion2 and getErrorMessage.
     */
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

    /**
     * Returns attempts, the value setAttempts stores; setIndex writes index and does not affect
     * this.
     */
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

    /**
     * Returns adPosId, written by setTag2; setTitle3 writes ecpmKey.
     */
    public String getTitle3() {
        long startTime = System.currentTimeMillis();
        String returnValue = adPosId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Writes adTagName, read by getSummary and getAdTagName; getTag returns adSource.
     */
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

    /**
     * Writes depthLevel, shared with setOffset, so getPriority and getOffset return this value.
     */
    public void setMode(int id) {
        long startTime = System.currentTimeMillis();
        this.depthLevel = id;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes summary, the same field setHint writes; getSummary2 reads authorName.
     */
    public void setSummary2(String mAdData) {
        long startTime = System.currentTimeMillis();
        this.summary = mAdData;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns algName; on a bean-built record this is the bean's module name.
     */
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

    /**
     * Writes flagged, read by getReady and isFlagged; fromBean copies the bean's
     * algorithm-strategy flag here.
     */
    public void setFlagged(boolean flag) {
        long startTime = System.currentTimeMillis();
        this.flagged = flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes configFromCache rather than hidden, and isHidden reads configFromCache, so the pair
     * round-trips.
     */
    public void setHidden(boolean fromCache) {
        long startTime = System.currentTimeMillis();
        this.configFromCache = fromCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes groupName2, read by getSource2; getGroupName reads groupName.
     */
    public void setGroupName(String adnHash) {
        long startTime = System.currentTimeMillis();
        this.groupName2 = adnHash;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes deadline2 for getDeadline2 and getTimeLeft; getDeadline reads the other field.
     */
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

    /**
     * Writes ecpmLimit, the one path to a non-zero getEcpmLimit in this class.
     */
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

    /**
     * Writes expiry, replacing its -1 default; getExpiry returns it.
     */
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

    /**
     * Writes byteCount; neither startTime nor createdAt changes.
     */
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

    /**
     * Returns autoStrategyType, -1 until setAutoStrategyType runs.
     */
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

    /**
     * Writes bidFloor, read by getCount2 and getBidFloor.
     */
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

    /**
     * Returns level2; setLevel writes level, so setLevel followed by getLevel does not return the
     * value just set.
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int returnValue = level2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676725L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns activeFlag, written by setPinned; neither setEnabled overload changes it.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = activeFlag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676723L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Writes adPosName, the same field as setAdPosName; getDescription3 reads adUnitId.
     */
    public void setDescription3(String descriptions) {
        long startTime = System.currentTimeMillis();
        this.adPosName = descriptions;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns amountValue as a double; equals compares it with Double.compare.
     */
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

    /**
     * Writes baseTime, read by getSpanMillis and getBaseTime and used by getTimeLeft.
     */
    public void setStamp(long flag) {
        long startTime = System.currentTimeMillis();
        this.baseTime = flag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676726L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
  public static final int NO_LIMIT = 0;
  public static final int CLICK_SINGLE = 2;
  public static final int REFRESH_TYPE = 3;
  /**
   * Private and transient, so Java serialization skips it; an inherited getDescription, which
   * toString calls, cannot read this private field.
   */
  private transient String description;
  private String content;
  private long remainingTime;
  private String name;
  private String origin;
  private double extraRatio;

  /**
   * Returns modelName, not path; setPath writes path.
   */
  public String getPath() {
    long startTime = System.currentTimeMillis();
    String obj = this.modelName;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Writes appName, the same field as setEdition.
   */
  public void setSuffix(String obj) {
    long startTime = System.currentTimeMillis();
    this.appName = obj;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns cacheKey, which on a bean-built record holds the predict-eCPM map as JSON text or
   * null.
   */
  public String getRegion3() {
    long startTime = System.currentTimeMillis();
    String obj = this.cacheKey;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676722L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Writes colorIndex, printed by toString through getColorIndex.
   */
  public void setIndex2(int i) {
    long startTime = System.currentTimeMillis();
    this.colorIndex = i;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes ecpmKey, read by getEcpmKey and mixed into hashCode.
   */
  public void setTitle3(String str) {
    long startTime = System.currentTimeMillis();
    this.ecpmKey = str;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public double getRatio2() {
    long startTime = System.currentTimeMillis();
    double d = this.ratio2;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return d;
  }

  /**
   * Writes deviceLabel; setKind writes kind.
   */
  public void setKind2(String str) {
    long startTime = System.currentTimeMillis();
    this.deviceLabel = str;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getCode2() {
    long startTime = System.currentTimeMillis();
    String obj = this.categoryName;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Returns alias4, written by setName.
   */
  public String getText() {
    long startTime = System.currentTimeMillis();
    String obj = this.alias4;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  public void setDescription2(String str) {
    long startTime = System.currentTimeMillis();
    this.description2 = str;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns authorName, which the Map overload of setSummary builds; a null map and an empty map
   * both leave empty text, not null.
   */
  public String getSummary2() {
    long startTime = System.currentTimeMillis();
    String obj = this.authorName;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Returns count, written by setCount.
   */
  public int getMode2() {
    long startTime = System.currentTimeMillis();
    int i = this.count;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return i;
  }

  /**
   * Writes marginValue, which getRatio returns.
   */
  public void setTolerance(double d) {
    long startTime = System.currentTimeMillis();
    this.marginValue = d;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public boolean isVisible2() {
    long startTime = System.currentTimeMillis();
    boolean value = this.checkedFlag;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes bidCpm, read by getBidCpm.
   */
  public void setThreshold(double d) {
    long startTime = System.currentTimeMillis();
    this.bidCpm = d;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676722L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getOrigin() {
    long startTime = System.currentTimeMillis();
    String obj = this.origin;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * startTime 与 timestamp 之差（不小于 0），任一未设置时返回 0
   *
   * @return long
   */
  public long getRemainingTime() {
    long startTime = System.currentTimeMillis();
    Long l = this.timestamp;
    // timestamp is checked for null before it is unboxed, so a missing value returns 0 instead of
    // throwing NullPointerException; either value at 0 or below also returns 0.
    if (l == null || l.longValue() <= 0 || this.startTime <= 0) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676723L) {
        System.out.println((endTime - startTime)
            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    // Both values must come from one time base. Example: startTime 8000 and timestamp 5000 give
    // 3000; startTime 4000 and timestamp 5000 give 0.
    long diff = Math.max(0, this.startTime - this.timestamp.longValue());
    // Logs both inputs and the result on every call that reaches this point, through
    // LogUtil3.debugChunked with a null first argument.
    LogUtil3.debugChunked(null,
        StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}) + diff + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return diff;
  }

  /**
   * On a bean-built record this returns the bean's local-strategy reason, stored in alias2 by
   * setCategory.
   */
  public String getAlias() {
    long startTime = System.currentTimeMillis();
    String obj = this.alias2;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Boxed overload, writes enabled for getEnabled; passing a primitive boolean calls the other
   * overload, which writes active.
   */
  public void setEnabled(Boolean bool) {
    long startTime = System.currentTimeMillis();
    this.enabled = bool;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setPinned(boolean pinned) {
    long startTime = System.currentTimeMillis();
    this.activeFlag = pinned;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 将 map 的键值对拼接成字符串保存
   *
   * @param map 键值对
   */
  public void setSummary(Map<String, Double> map) {
    long startTime = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder();
    // A null map skips the loop and stores an empty string, not null.
    if (map != null) {
      // Each entry adds key, first separator, value, second separator, in the map's iteration
      // order, so a HashMap can give a different order than a LinkedHashMap holding the same
      // entries; a null value appends the text null.
      for (Map.Entry<String, Double> entry : map.entrySet()) {
        builder.append(entry.getKey())
            .append(StringDecryptor.decode(new byte[]{},
                new byte[]{}))
            .append(entry.getValue())
            .append(StringDecryptor.decode(new byte[]{},
                new byte[]{}));
      }
    }
    this.authorName = builder.toString();
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getDetail2() {
    long startTime = System.currentTimeMillis();
    String obj = this.bodyText;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Returns label; setLabel writes label2.
   */
  public String getLabel2() {
    long startTime = System.currentTimeMillis();
    String obj = this.label;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Writes caption, read by getCaption.
   */
  public void setNote2(String str) {
    long startTime = System.currentTimeMillis();
    this.caption = str;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 自 startTime 起经过的开机时长（毫秒），未设置时返回 0
   *
   * @return long
   */
  public long getElapsedMillis3() {
    long startTime = System.currentTimeMillis();
    long start = this.startTime;
    // Same guard and formula as getElapsedTime and getElapsedMillis; a change to one of these
    // should be made in all three to keep them returning the same span.
    if (start <= 0) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676723L) {
        System.out.println((endTime - startTime)
            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    long elapsed = Math.max(0, SystemClock.uptimeMillis() - this.startTime);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return elapsed;
  }

  /**
   * Writes adPosId, read by getTitle3 and getAdPosId.
   */
  public void setTag2(String str) {
    long startTime = System.currentTimeMillis();
    this.adPosId = str;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns baseTime as stored by setStamp, not a computed span.
   */
  public long getSpanMillis() {
    long startTime = System.currentTimeMillis();
    long value = this.baseTime;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getDescription2() {
    long startTime = System.currentTimeMillis();
    String obj = this.description2;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * Writes predictRank for getSlot; the sequence field is not touched.
   */
  public void setSequence(int i) {
    long startTime = System.currentTimeMillis();
    this.predictRank = i;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * ratio2 为 0 时改用 getWeight()
   *
   * @return double
   */
  public double getEffectiveRatio() {
    long startTime = System.currentTimeMillis();
    double ratio = getRatio2();
    // The test uses ==, so both 0.0 and -0.0 fall back to weight while NaN does not. Example:
    // ratio2 0 and weight 1.5 return 1.5; ratio2 0.8 returns 0.8.
    if (ratio == 0d) {
      double fallback = getWeight();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676723L) {
        System.out.println((endTime - startTime)
            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return fallback;
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return ratio;
  }

  /**
   * Returns appName, written by setEdition or setSuffix.
   */
  public String getPrefix() {
    long startTime = System.currentTimeMillis();
    String obj = this.appName;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676725L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return obj;
  }

  /**
   * startTime 与 createdAt 之差（不小于 0），createdAt 未设置时返回 0
   *
   * @return long
   */
  public long getRemainingMillis() {
    long startTime = System.currentTimeMillis();
    // Only createdAt is checked; startTime 0 with createdAt 500 gives max(0, -500) = 0, and
    // startTime 2000 with createdAt 500 gives 1500.
    if (this.createdAt <= 0) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676723L) {
        System.out.println((endTime - startTime)
            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    long diff = Math.max(0, this.startTime - this.createdAt);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return diff;
  }
    public static final String DECODED_KEY = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_TAG = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_NAME = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    private String adPosType;
    private String adNetworkId;
    private String adSubType;
    private String checksum;
    private int ecpmMode;
    private int groupNum;
    /**
     * Private and transient; fromBean's setImageUrl call goes to an inherited setter, which cannot
     * assign this private field, and toString reads the inherited getImageUrl as well.
     */
    private transient String imageUrl;
    private int layoutMode;
    private String memo;
    private int adLoadMode;
    private Boolean visible;
    private int adSourceMode;
    private String originSource;
    private String refUrl;
    private String source;
    /**
     * Starts at -1; getLastTick does not return it, since that getter reads startTime.
     */
    private long lastTick = -1L;
    /**
     * Starts at -1.0 and is printed by toString through getBidRatio.
     */
    private double bidRatio = -1.0;

    /**
     * Builds one line from many getters, each preceded by a decoded label, in a fixed order; null
     * values print as the text null through StringBuilder.append. getDescription and getImageUrl
     * come from the superclass. Each labelled entry shows the field its getter reads, which may
     * not be the field with the matching name.
     */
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
    /**
     * The getters from here down return their field directly without the timing guard; several
     * read the same fields as guarded getters above, for example getAdCount and getRetryCount2.
     */
    public int getAdCount() {
        return adCount;
    }

    public int getAdLoadMode() {
        return adLoadMode;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdNetworkId() {
        return adNetworkId;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public int getAdPosCount() {
        return adPosCount;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdPosType() {
        return adPosType;
    }

    public String getAdSource() {
        return adSource;
    }

    /**
     * Same list reference as getTags.
     */
    public List<String> getAdSourceList() {
        return adSourceList;
    }

    public int getAdSourceMode() {
        return adSourceMode;
    }

    public String getAdSubType() {
        return adSubType;
    }

    public String getAdTagName() {
        return adTagName;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdVersion() {
        return adVersion;
    }

    public String getAlgName() {
        return algName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Same field as getRank.
     */
    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public double getBiasValue() {
        return biasValue;
    }

    /**
     * Same field as getCount2.
     */
    public int getBidFloor() {
        return bidFloor;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getBidRatio() {
        return bidRatio;
    }

    public String getBidType() {
        return bidType;
    }

    public String getBodyText() {
        return bodyText;
    }

    public long getByteCount() {
        return byteCount;
    }

    /**
     * Same field as getRegion3.
     */
    public String getCacheKey() {
        return cacheKey;
    }

    public Boolean getCached() {
        return cached;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChecksum() {
        return checksum;
    }

    public List<String> getChildIds() {
        return childIds;
    }

    public String getClickType() {
        return clickType;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getContentHash() {
        return contentHash;
    }

    public String getCrowdName() {
        return crowdName;
    }

    public String getDecodedKey() {
        return decodedKey;
    }

    public String getDecodedName() {
        return decodedName;
    }

    public String getDecodedTag() {
        return decodedTag;
    }

    public String getDefaultId() {
        return defaultId;
    }

    /**
     * Same field as getPriority and getOffset.
     */
    public int getDepthLevel() {
        return depthLevel;
    }

    public int getEcpmMode() {
        return ecpmMode;
    }

    public String getEcpmStrategy() {
        return ecpmStrategy;
    }

    public String getEcpmType() {
        return ecpmType;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Unguarded setter; getEmail returns this field, and equals and hashCode both include it.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public String getExtraNotes() {
        return extraNotes;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public String getKindCode() {
        return kindCode;
    }

    public int getKindIndex() {
        return kindIndex;
    }

    public String getKindLevel() {
        return kindLevel;
    }

    public String getKindName() {
        return kindName;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public String getLayoutType() {
        return layoutType;
    }

    /**
     * Same field as getLegacyValue.
     */
    public String getLegacyLabel() {
        return legacyLabel;
    }

    /**
     * Same field as getLevel.
     */
    public int getLevel2() {
        return level2;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public String getListStyle() {
        return listStyle;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public double getMarginValue() {
        return marginValue;
    }

    public String getMemo() {
        return memo;
    }

    public String getModelName() {
        return modelName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getNote2() {
        return note2;
    }

    public String getOriginSource() {
        return originSource;
    }

    /**
     * Same field as getUrl.
     */
    public String getPredictId() {
        return predictId;
    }

    public String getPriorityLevel() {
        return priorityLevel;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public String getRetryMax() {
        return retryMax;
    }

    public String getScope() {
        return scope;
    }

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTheme() {
        return theme;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public String getVariant() {
        return variant;
    }

    public Boolean getVisible() {
        return visible;
    }

    public boolean isActiveFlag() {
        return activeFlag;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isCheckedFlag() {
        return checkedFlag;
    }

    /**
     * Same field as getReady.
     */
    public boolean isFlagged() {
        return flagged;
    }

    /**
     * fromBean stores the bean's module id here; getPath returns modelName, not this field.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Writes label2, the field getLabel returns.
     */
    public void setLabel(String label) {
        this.label2 = label;
    }

    public void setTitle2(String title) {
        this.title2 = title;
    }

    /**
     * Writes sessionId, which equals compares through getSessionId.
     */
    public void setRequestId(String requestId) {
        this.sessionId = requestId;
    }

    /**
     * Writes placement, returned by getBrand.
     */
    public void setPlacementId(String placementId) {
        this.placement = placementId;
    }

    /**
     * Writes count3 for getCount3.
     */
    public void setHits(int hits) {
        this.count3 = hits;
    }

    /**
     * Writes adCount, read by getAdCount and getRetryCount2.
     */
    public void setMultiplierCount(int count) {
        this.adCount = count;
    }

    /**
     * Writes originSource, printed by toString through getOriginSource.
     */
    public void setLoadSource(String source) {
        this.originSource = source;
    }

    /**
     * Writes bidPrice, which getBidPrice returns and equals compares with Double.compare.
     */
    public void setWinEcpm(double ecpm) {
        this.bidPrice = ecpm;
    }

    public void setEcpmStrategy(String ecpmStrategy) {
        this.ecpmStrategy = ecpmStrategy;
    }

    /**
     * Writes deadline, the same field as setTimestamp(long), so the later of the two calls wins.
     */
    public void setTimeout(long timeout) {
        this.deadline = timeout;
    }
}
