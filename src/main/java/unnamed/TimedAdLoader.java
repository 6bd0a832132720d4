package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loader {@link AdLoaderFactory3} makes for the type-1 ad of its one source (named by a hidden string). No code
 * of that source is in the tree, so the load is {@link AdLoader}'s own: it fails and hands on to the next loader.
 */
public class TimedAdLoader extends AdLoader {

    public TimedAdLoader(Context context, BaseDownloadService adSource, PositionConfigBean.PositionConfigItem item,
                         AdCallback2 listener, PageViewState pageViewState, String sceneId) {
        super(context, adSource, item, listener, pageViewState, sceneId);
    }
}
