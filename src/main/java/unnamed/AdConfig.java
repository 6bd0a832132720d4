/*
 * Holds the settings for one ad request. The nested Builder starts from an ad unit id and takes
 * the other options through chained setters, with false or null for any it is not given. build()
 * copies those values into a new AdConfig through private setters that only the Builder calls.
 * After that, the ad unit id is the only value that can change, and only through prependAdUnitId.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig {
    private AdLoader loader;
    private String description;
    private String adUnitId;
    private boolean autoPlay;
    private boolean muted;
    private boolean preload;
    private String title;

    /**
     * The constructor is private, so every instance comes from Builder.build().
     */
    private AdConfig() {
    }

    public String getTitle() {
        return title;
    }

    public boolean getPreload() {
        return preload;
    }

    public boolean getMuted() {
        return muted;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Adds the prefix to the front of the current id, for example "test_" and "123" give
     * "test_123". Each call adds it again, and a null id becomes the text "null" after the prefix.
     */
    public void prependAdUnitId(String prefix) {
        this.adUnitId = prefix + adUnitId;
    }

    public String getDescription() {
        return description;
    }

    public static final class Builder {
        private AdLoader loader;
        private String description;
        private String adUnitId;
        private boolean autoPlay;
        private boolean muted;
        private boolean preload;
        private String title;

        private Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The ad unit id is the only value needed at creation. setAdUnitId can still replace it
         * before build().
         */
        public static Builder create(String adUnitId) {
            return new Builder(adUnitId);
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Each call makes a new AdConfig from the Builder's current values, so one Builder can
         * produce several configs. They share the same loader object reference.
         */
        public AdConfig build() {
            AdConfig adConfig = new AdConfig();
            adConfig.setAdUnitId(adUnitId);
            adConfig.setTitle(title);
            adConfig.setDescription(description);
            adConfig.setLoader(loader);
            adConfig.setAutoPlay(autoPlay);
            adConfig.setMuted(muted);
            adConfig.setPreload(preload);
            return adConfig;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }
    }

    private void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    private void setMuted(boolean muted) {
        this.muted = muted;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private void setLoader(AdLoader loader) {
        this.loader = loader;
    }

    private void setPreload(boolean preload) {
        this.preload = preload;
    }

    private void setTitle(String title) {
        this.title = title;
    }

}
