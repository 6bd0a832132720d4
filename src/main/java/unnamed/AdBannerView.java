package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * banner类型广告View.
 */
public interface AdBannerView {

    /**
     * 设置透明度
     */
    void setAlpha(int alpha);

    /**
     * 设置位置
     */
    void setPosition(int xPos);

    /**
     * 获取对应的广告播放view
     */
    View getView();

    /**
     * 截取当前 view 数据并生成 bitmap 图片
     *
     * @return bitmap 图片
     */
    Bitmap captureBitmap();

    /**
     * 设置宽高
     */
    void setSize(int width, int height);

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    void setListener(@NonNull BasePlayer listener);

    /**
     * 释放资源
     */
    void release();

}
