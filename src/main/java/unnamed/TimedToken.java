/*
 * Token carrying an absolute expiry time in epoch milliseconds, which isValid checks against
 * System.currentTimeMillis.
 */
package unnamed;

/**
 * 具有失效时间的Token
 */
public class TimedToken {

    public String token;
    public int type;
    public String name;
    /**
     * Defaults to 0, so a new token is invalid until setExpireTime gives a future time; for
     * example, now + 60000 keeps it valid for one minute.
     */
    public long expireTime;

    public TimedToken(String token) {
        this.token = token;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Zero lies in the past, so isValid returns false afterwards.
     */
    public void invalidate() {
        this.expireTime = 0;
    }

    public boolean isValid() {
        long now = System.currentTimeMillis();
        return expireTime > now;
    }
}
