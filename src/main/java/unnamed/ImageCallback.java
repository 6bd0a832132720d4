package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载回调
 */
public interface ImageCallback extends ImageLoadingListener {

    /** 开始加载 */
    void onLoadingStarted(String uri, View view);
    /** 加载失败 */
    void onLoadingFailed(String uri, View view, FailReason failReason);
    /** 加载完成 */
    void onLoadingComplete(String uri, View view, Bitmap loadedImage);
    /** 取消加载 */
    void onLoadingCancelled(String uri, View view);
}
