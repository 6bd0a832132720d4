/*
 * Base for banner renderers that passes view state changes to a listener and sets up image
 * rendering. The constructor calls bindViews right after the superclass constructor. If
 * getTextView then returns a view, a TextViewCounter wrapping it becomes the listener. setState
 * forwards every state value to the current listener and does nothing while none is set.
 * initImageView builds an ImageBannerRenderer over the banner container, applies getImageStyle
 * only when it is nonzero, and registers that renderer as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 封装一下,广告展示的逻辑,各个渲染
 */
public abstract class BaseBannerRender extends AbstractNativeAdView2 implements ITextStatusView {

    /**
     * Null until bindViews or setListener assigns it; later setListener calls replace whatever
     * bindViews installed.
     */
    private BannerListener listener;

    public BaseBannerRender(Context context, ViewGroup root) {
        super(context, root);
        // bindViews runs from the constructor, so an overridden getTextView executes before the
        // subclass's own field initializers have run.
        bindViews();
    }

    public void setListener(BannerListener listener){
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676907L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定view的事件,view的交互效果
     */
    public void bindViews() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = getTextView();
        // Without a text view no listener is installed, and setState calls are then silently
        // dropped.
        if (textView != null) {
            //view有状态变更,那么需要影响到text就，文本
            this.setListener(new TextViewCounter(textView));
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676907L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setFullScreen(boolean displayFullScreen) {
        long currentTimeMillis = System.currentTimeMillis();
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676907L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setState(int state) {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call both use the same
        // listener.
        BannerListener current = listener;
        if (current != null) {
            //这里面其实是做一个,状态的设置,然后对view,做一个view的 改变
            current.onStateChanged(state);
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676907L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void initImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageBannerRenderer ri = new ImageBannerRenderer(getBannerContainer());
        int imageStyle = getImageStyle();
        // Zero means no forced style; any nonzero value from a subclass override is pushed to the
        // renderer before it is registered.
        if (imageStyle != 0) {
            ri.setImageStyle(imageStyle);
        }
        setAdListener(ri);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676907L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 返回适合图片类型
     */
    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Subclasses override this to force an image style; the base always returns 0, which
        // initImageView treats as "not set".
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676907L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        //用户设置的,强制图片style
        return 0;
    }

    @Override
    public void setNativeDate(NativeAdWrapper<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the superclass behaviour applies; this override adds no work of its own.
        super.setNativeDate(ad);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end > 1708675676907L) {
            System.out.println(end + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
