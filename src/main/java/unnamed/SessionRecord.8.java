package unnamed;

import android.os.SystemClock;
import java.util.Map;

public class SessionRecord extends AdInfo3 {
  public static final int NO_LIMIT = 0;
  public static final int CLICK_SINGLE = 2;
  public static final int CLICK_NONE = 0;
  public static final int INVALID_ID = -1;
  public static final int RETRY_LIMIT = 4;
  public static final int REFRESH_TYPE = 3;
  public static final int LEVEL_NONE = 0;

  private String note;
  private String label;
  private String cacheKey;
  private String description2;
  private String categoryName;
  private String deviceLabel;
  private String modelName;
  private String authorName;
  private String description;
  private String caption;
  private boolean activeFlag;
  private String channelName;
  private String appName;
  private String alias4;
  private long startTime;
  private long createdAt;
  private String alias2;
  private String bodyText;
  private String content;
  private String host;
  private int count;
  private long remainingTime;
  @Deprecated
  private String legacyLabel;
  private boolean checkedFlag;
  private double amountValue;
  private Boolean flag = null;
  private String ecpmKey;
  private double bidCpm = -1.0;
  private int level;
  private Boolean favoriteFlag;
  private int predictRank = -1;
  private Long timestamp;
  private int adPosCount;
  private int colorIndex;
  private String name;
  private String adPosId;
  private String origin;
  private Boolean enabled;
  private double extraRatio;
  private boolean configFromCache;
  private long baseTime;
  private double ratio2;
  private double marginValue = -1.0;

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

  public void setSuffix(String obj) {
    long startTime = System.currentTimeMillis();
    this.appName = obj;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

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

  public void setIndex2(int i) {
    long startTime = System.currentTimeMillis();
    this.colorIndex = i;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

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

  public void setHost(String str) {
    long startTime = System.currentTimeMillis();
    this.host = str;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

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

  public String getNote() {
    long startTime = System.currentTimeMillis();
    String obj = this.channelName;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676722L) {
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
    if (l == null || l.longValue() <= 0 || this.startTime <= 0) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676723L) {
        System.out.println((endTime - startTime)
            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    long diff = Math.max(0, this.startTime - this.timestamp.longValue());
    LogUtil3.debugChunked(null,
        StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}) + diff + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return (long) diff;
  }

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

  public int getLevel() {
    long startTime = System.currentTimeMillis();
    int i = this.level;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676726L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return i;
  }

  /**
   * 将 map 的键值对拼接成字符串保存
   *
   * @param map 键值对
   */
  public void setSummary(Map<String, Double> map) {
    long startTime = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder();
    if (map != null) {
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

  public void setTag2(String str) {
    long startTime = System.currentTimeMillis();
    this.adPosId = str;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676723L) {
      System.out.println((endTime - startTime)
          + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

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
}
