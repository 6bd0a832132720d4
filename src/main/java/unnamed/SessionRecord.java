package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class SessionRecord extends AdInfo3 {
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

    private String caption;

    private String stgId;

    private int count;

    private String appId;

    private Long timestamp;

    private int ecpmLimit;

    private String title2;

    private String host;

    private List<String> adSourceList;

    private Double bonus;

    private String domain;

    private int depthLevel;

    private JSONObject extraJson;

    private String code;

    private long deadline;

    private int groupIndex;

    private String joinedValue;

    private String predictId;

    private String adChannel;

    private int colorIndex;

    private String extraNotes;

    private String adSource;

    private Boolean flag;

    private String code2;

    private int priority;

    private String groupName;

    private String host3;

    private String crowdId;

    private String adVersion;

    private String alias3;

    private String bidType;

    private String moduleId;

    private List<String> childIds;

    private long createdAt;

    private String configValue;

    private String path;

    private String vAdPosId;

    private String adTagName;

    private boolean active;

    private String positionKey;

    private int level;

    private String title4;

    private Boolean enabled;

    private int positionType;

    private String alias;

    private String joinedValue2;

    private String category;

    private int count2;

    private int bidFloor;

    private boolean checkedFlag;

    private String adPlatform;

    private String adPositionTypeName;

    private int amount;

    private long byteCount;

    private String ref;

    private String stgName;

    private String adNetwork;

    private String channelId;

    private boolean active2;

    private long duration;

    private double ratio;

    private Double score;

    private int count4;

    private String errorMessage;

    private double weight;

    private String legacyLabel;

    private String group;

    private long cacheTime;

    private String iconUrl;

    private String description2;

    private String channelName;

    private int iconIndex;

    private String cacheKey;

    private boolean flagged;

    private String kind;

    private String contentHash;

    private String adUnitId;

    private String idKey;

    private int retryCount;

    private String adPosName;

    private int sortOrder;

    private Boolean favoriteFlag;

    private String bodyText;

    private long baseTime;

    private int index;

    private boolean hidden;

    private double cpmValue;

    private int adPosCount;

    private long startTime;

    private boolean ready;

    private String zone;

    private String modelName;

    private String crowdName;

    @Deprecated
    private String legacyValue;

    private String algName;

    private double price;

    private String status;

    private long expiry = -1L;

    private double marginValue = -1.0;

    private double floorPrice = -1.0;

    private double predictEcpm = -1.0;

    private double bidCpm = -1.0;

    private int showCount = 0;

    private int limit = Integer.MAX_VALUE;

    private int autoStrategyType = -1;

    private int sequence = -1;

    private Boolean strategyEnabled = null;

    private boolean flagEnabled = RuntimeConfig.isFlagEnabled();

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
        sessionRecord.setSummary(bean.getPredictEcpmMap());
        sessionRecord.setPredictId(bean.getPredictId());
        sessionRecord.setLevel(bean.getAutoStrategyType());
        sessionRecord.setSequence(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676722L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }

    public void setPositionKey(String key) {
        long startMillis = System.currentTimeMillis();
        this.positionKey = key;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictEcpm(double predictEcpm) {
        long startMillis = System.currentTimeMillis();
        this.predictEcpm = predictEcpm;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCpmValue(double rawCpm) {
        long startMillis = System.currentTimeMillis();
        this.cpmValue = rawCpm;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setStrategyEnabled(Boolean isStrategy) {
        long startMillis = System.currentTimeMillis();
        this.strategyEnabled = isStrategy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        this.idKey = pos + StringDecryptor.decode(new byte[]{}, new byte[]{}) + zone;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676723L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setAutoStrategyType2(int strategyType) {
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
        if (this.startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708675676723L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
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

    public void setAdPositionTypeName(String name) {
        long startMillis = System.currentTimeMillis();
        this.adPositionTypeName = name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676726L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
