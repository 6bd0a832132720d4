package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdLoaderCache3 {

    String DEFAULT_KEY = StringDecryptor.decode(new byte[]{},new byte[]{});

    AdLoader[] getLoaders(String adId, @Nullable AdLoader adLoader, boolean useBackup);

    AdLoader getLoader(String adId, @Nullable AdLoader adLoader, boolean useBackup);

    void addLoader(String adId, AdLoader adLoader);

    boolean isLoaderEnabled(String adId, boolean useBackup);

    AdLoader getLoaderOrNull(String adId);

    int getPriority(String adId, boolean useBackup);

    AdLoader findLoader(String adId);

    void removeLoader(String adId);

    void setLoader(String adId, AdLoader loader);
}
