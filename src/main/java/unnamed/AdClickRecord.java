/*
 * Holds one ad click: its title, its click time in epoch milliseconds and the advertised app's
 * package name, and tells whether that click is three days old.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 广告点击记录
 * @ClassName AdClickRecord
 */
public class AdClickRecord {

    private String adTitle;
    /**
     * Gson maps this field to "clickTime" and the package field to "adAppPackageName"; adTitle has
     * no annotation, so Gson uses its field name.
     */
    @SerializedName("clickTime")
    private long clickTime;
    @SerializedName("adAppPackageName")
    private String appPackageName;

    public String getAdTitle() {
        return adTitle;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    // 点击后超过三天视为过期
    public boolean isExpired(){
        // 259200000 ms is 3 × 24 × 3600 × 1000. A click exactly three days old already counts as
        // expired, and a clickTime of 0 is always expired.
        return  System.currentTimeMillis() - clickTime >= 259200000L;
    }
    @Override
    public String toString() {
        return StringFog.decode(new byte[]{}, new byte[]{}) + appPackageName + "'" +
                StringFog.decode(new byte[]{}, new byte[]{}) + clickTime +
                "}";
    }
}
