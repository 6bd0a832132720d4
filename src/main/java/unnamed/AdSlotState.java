/*
 * Mutable record of one ad slot's loading state, made only of public fields. Its loading flag is
 * an AtomicBoolean that starts false, so threads can test and set it in one atomic step.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {
    public PositionConfigBean.PositionConfigItem positionConfig;
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public ItemBundle.Score adSource;
    public int retryCount;
    public AdLoader loader;
    public AdSelector.AdResult listenerHolder;
}
