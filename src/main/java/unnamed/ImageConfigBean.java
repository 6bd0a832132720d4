/*
 * Holds image URLs and an action URL that fastjson maps from the JSON keys named in the
 * annotations, plus an integer render condition, and can warm Glide's cache for its three images.
 * preloadAsync posts preloadImages to the main thread. preloadImages then issues one Glide preload
 * each for image, subImage and movieImage, all built from the application context.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageConfigBean {

    @JSONField(name="subImg")
    public String subImage;

    @JSONField(name="img")
    public String image;

    @JSONField(name="action")
    public String actionUrl;

    @JSONField(name= "movieImg")
    public String movieImage;

    /**
     * 控制二楼图片渲染
     */
    @JSONField(name= "erlouImgDispalyCondition")
    public int erlouImageCondition;

    public static class ImageItem extends TaggedValue2
    {
    }

    /**
     * All three loads share one options object: immediate priority, with the fetched source data
     * kept in the disk cache.
     */
    private void preloadImages() {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(DeviceAppUtils.getApplication())
                .load(image)
                .apply(options)
                .preload();

        Glide.with(DeviceAppUtils.getApplication())
                .load(subImage)
                .apply(options)
                .preload();

        Glide.with(DeviceAppUtils.getApplication())
                .load(movieImage)
                .apply(options)
                .preload();
    }

    public void preloadAsync() {
        ThreadUtils2.runOnMain(()->{
            preloadImages();
        });
    }
}
