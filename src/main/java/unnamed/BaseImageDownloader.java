package unnamed;

import android.content.Context;

/** Opens image streams for the loader (http(s), files, content, assets, drawables). */
public class BaseImageDownloader extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {
    public BaseImageDownloader(Context context) {
        super(context);
    }
}
