package unnamed;

import android.os.SystemClock;

import java.util.List;

public class SessionRecord extends BaseRecord {

    public static final int ACCENT_LOW = 0;

    public static final int ACCENT_MEDIUM = 2;

    public static final int ACCENT_HIGH = 3;

    public static final int LAYOUT_GRID = 2;

    private Long timestamp;

    private String adVersion;

    private String title2;

    private int priority;

    private long createdAt;

    private int retryCount;

    private String adSource;

    private int level3;

    private String errorMessage;

    private String description3;

    private List<String> childIds;

    private long recordTime;

    private String imageUrl2;

    private String host2;

    private String bidType;

    private String label2;

    private boolean active;

    private int level2;

    private String extraNotes;

    private Boolean enabled2;

    private int count2;

    private String alias2;

    private String bodyText;

    private String alias;

    private int code2;

    private int code;

    private boolean checkedFlag;

    private String adChannel;

    private String adPositionTypeName;

    private int bidFloor;

    private String modelName;

    private String summary;

    private String adTagName;

    private boolean active2;

    private long deadline;

    private double ratio;

    private int depthLevel;

    private String appId;

    private String domain;

    private String groupName2;

    private int amount;

    private String algName;

    private long startTime;

    private String categoryName;

    private String channelName;

    @Deprecated
    private String legacyLabel;

    private double weight;

    private int attempts = 0;

    private int limit = Integer.MAX_VALUE;

    private boolean ready = AdConfigManager2.isSwitchEnabled();

    public double getWeight() {
        long ts = System.currentTimeMillis();
        double v = weight;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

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

    public String getModel() {
        long ts = System.currentTimeMillis();
        String v = modelName;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public String getSecret() {
        long ts = System.currentTimeMillis();
        String v = adPositionTypeName;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public String getSummary() {
        long ts = System.currentTimeMillis();
        String v = adTagName;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public void setRatio(double v) {
        long ts = System.currentTimeMillis();
        ratio = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getTag() {
        long ts = System.currentTimeMillis();
        String v = adSource;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676722L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public String getSource2() {
        long ts = System.currentTimeMillis();
        String v = groupName2;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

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

    public void setCaption(String value) {
        long ts = System.currentTimeMillis();
        adVersion = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setPriority(int priority) {
        long ts = System.currentTimeMillis();
        this.priority = priority;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setApp(String value) {
        long ts = System.currentTimeMillis();
        appId = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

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

    public void setLevel(int level) {
        long ts = System.currentTimeMillis();
        level3 = level;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getApp() {
        long ts = System.currentTimeMillis();
        String r = appId;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setOffset(int value) {
        long ts = System.currentTimeMillis();
        depthLevel = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setZone(String value) {
        long ts = System.currentTimeMillis();
        algName = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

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

    public long getStartTime() {
        long ts = System.currentTimeMillis();
        long v = createdAt;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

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

    public void setEnabled(boolean v) {
        long ts = System.currentTimeMillis();
        active = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Deprecated
    public void setLegacyLabel(String v) {
        long ts = System.currentTimeMillis();
        legacyLabel = v;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public long getDeadline() {
        long ts = System.currentTimeMillis();
        long v = deadline;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676725L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public void setChannelName(String value) {
        long ts = System.currentTimeMillis();
        channelName = value;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public boolean isReady() {
        long ts = System.currentTimeMillis();
        boolean v = ready;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public long getLastTick() {
        long ts = System.currentTimeMillis();
        long v = startTime;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676723L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    public void setLimit(int limit) {
        long ts = System.currentTimeMillis();
        this.limit = limit;
        long te = System.currentTimeMillis();
        long d = te - ts;
        if (d > 1708675676726L) System.out.println(d + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

}
