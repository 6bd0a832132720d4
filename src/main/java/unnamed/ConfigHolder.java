/*
 * Wraps an AdConfig6 and reports ready only when its request-frequency settings exist and
 * highPriceUnshowRecycleStatus equals 1.
 */
package unnamed;

public class ConfigHolder {
    private final AdConfig6 config;

    public ConfigHolder(AdConfig6 config) {
        this.config = config;
    }

    public boolean isReady() { return getConfig() != null && getConfig().adReqFreqConfigDto != null && getConfig().adReqFreqConfigDto.highPriceUnshowRecycleStatus == 1; }

    public AdConfig6 getConfig() { return this.config; }

}
