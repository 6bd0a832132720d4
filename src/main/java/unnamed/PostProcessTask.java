/*
 * Runs a post-processor over an already decoded bitmap, then hands the result on for display,
 * labelled as coming from the memory cache. Construction only stores the four inputs; all the work
 * happens in run.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessTask implements Runnable {

	private static final String LOG_POSTPROCESS_IMAGE = "PostProcess image before displaying [%s]";

    private final LoaderEngine          engine;
    private final Bitmap                bitmap;
    private final LoadRequest         imageLoadingInfo;
    private final Handler               handler;

    public PostProcessTask(LoaderEngine engine, Bitmap bitmap, LoadRequest imageLoadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.imageLoadingInfo = imageLoadingInfo;
        this.handler = handler;
    }

    public void run() {
        AppLogger.debug(LOG_POSTPROCESS_IMAGE, imageLoadingInfo.tag);
        // The post-processor and the sync flag come from the request's own engine, while the
        // engine field goes to the display task and to runTask.
        Bitmap processedBitmap = imageLoadingInfo.engine.getPostProcessor().process(bitmap);
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, imageLoadingInfo, engine, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, imageLoadingInfo.engine.isSyncLoading(), handler, engine);
    }
}
