/*
 * Holds a user's session flags together with one ad position's settings in public mutable fields
 * that callers set and read directly. isVip returns vip, and currentViewActive returns loggedIn,
 * so it is true exactly when the session flag is set.
 */
package unnamed;

import java.util.List;

/** The user's session and ad-position flags as the server answers them (see ConfigJsonParser, UserSessionManager). */
public class AdPositionConfig {
    public int statusCode;
    public boolean loggedIn;
    public boolean premium;
    public boolean vip;
    public boolean flag;
    public boolean hasFlag;
    public String userId;
    public int userType;
    public long cacheInterval;

    public String positionId;
    public boolean enabled;
    public int weight;
    public int count;
    public FrequencyConfig frequency;
    public boolean preload;
    public String type;
    public boolean fallback;
    public List<String> adSources;
    public long expireTime;

    public boolean isVip() {
        return vip;
    }

    public boolean currentViewActive() {
        return loggedIn;
    }
}
