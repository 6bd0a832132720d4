/*
 * Sets the app's font scale to one of two levels, 1.0 or 1.3, and writes it into a Resources
 * configuration. The level is chosen once from the system font scale. ensureScale caches the
 * system value, the target and its rounded form in the singleton's fields, so applyDefaultScale
 * and getRoundedScale see the same choice. resetFontScale writes 1.0 back, and web views get a
 * fixed text zoom.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.math.BigDecimal;

public class FontScaler {

    /**
     * 目标缩放倍率
     */
    private float targetScale = -1;

    /**
     * 记录系统字体缩放倍率
     */
    private float systemScale = -1;

    private Double roundedScale;

    private FontScaler() {
    }

    public static class SingletonHolder {
        private static final FontScaler instance = new FontScaler();

        private SingletonHolder() {
        }

        public static FontScaler getInstance() {
            return instance;
        }
    }

    public static FontScaler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Does its work only on the first call, with -1 marking a field as unset. Example: a system
     * scale of 1.15 gives a target of 1.0, and 1.5 gives 1.3.
     */
    private void ensureScale(Resources r) {
        if (roundedScale != null) {
            return;
        }
        if (this.systemScale == -1) {
            systemScale = r.getConfiguration().fontScale;
        } else {
            return;
        }

        if (this.targetScale == -1) {
            if (systemScale <= 1.29) {
                this.targetScale = 1.0F;
            } else {
                this.targetScale = 1.3F;
            }
        } else {
            return;
        }
        // As a double, 1.3F is 1.2999999523…, and rounding half-up to two places turns it into
        // 1.30.
        BigDecimal bigDecimal = new BigDecimal(this.targetScale);
        bigDecimal =  bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        roundedScale = bigDecimal.doubleValue();
    }

    public Resources applyFontScale(Resources r, float scale) {
        // Calls updateConfiguration only when the scale actually differs.
        if (r.getConfiguration().fontScale != scale) {
            Configuration newConfig = r.getConfiguration();
            newConfig.fontScale = scale;
            r.updateConfiguration(newConfig, r.getDisplayMetrics());
        }
        return r;
    }

    public Resources applyDefaultScale(Resources r) {
        ensureScale(r);
        return applyFontScale(r, targetScale);
    }

    public void applyWebTextZoom(WebView webView, String url) {
        webView.getSettings().setTextZoom(100);
    }

    public double getRoundedScale(Resources r) {
        ensureScale(r);
        return roundedScale;
    }

    public Resources resetFontScale(Resources r) {
        return applyFontScale(r, 1.0f);
    }
}
