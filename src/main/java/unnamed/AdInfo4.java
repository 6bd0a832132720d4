package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What a loaded ad tells the host: its network, ad id and price. */
public class AdInfo4 {
    private final String name;
    private final String adId;
    private final double ecpm;
    private final int adType;

    public AdInfo4(AdLoader loader) {
        this.name = loader.getSourceName();
        this.adId = loader.getAdId();
        this.ecpm = loader.getEcpm();
        this.adType = loader.getAdType();
    }

    public String getName() { return name; }
    public String getAdId() { return adId; }
    public double getEcpm() { return ecpm; }
    public int getAdType() { return adType; }
    /** The price in the whole currency unit with two decimals, as the reports show it. */
    public String getEcpm3() { return String.format(java.util.Locale.US, "%.2f", ecpm); }
    public String getDescription() { return name + "/" + adId; }
    public String getInfoText() { return name + "/" + adId + "/" + getEcpm3(); }
}
