package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/** What a loaded ad tells the host: its network, ad id and price. */
public class AdInfo4 {
    private final String name;
    private final String adId;
    private final double ecpm;
    private final int adType;
    private final AdSourceType sourceType;
    private String imageUrl;

    public AdInfo4(AdLoader loader) {
        this.name = loader.getSourceName();
        this.adId = loader.getAdId();
        this.ecpm = loader.getEcpm();
        this.adType = loader.getAdType();
        this.sourceType = loader.getSourceType();
    }

    public String getName() { return name; }
    public String getAdId() { return adId; }
    public double getEcpm() { return ecpm; }
    public int getAdType() { return adType; }
    public AdSourceType getSourceType() { return sourceType; }
    /** Image of the ad's creative, when its network gave one. */
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    /** The price in the whole currency unit with two decimals, as the reports show it. */
    public String getEcpm3() { return String.format(java.util.Locale.US, "%.2f", ecpm); }
    public String getDescription() { return name + "/" + adId; }
    public String getInfoText() { return name + "/" + adId + "/" + getEcpm3(); }
}
