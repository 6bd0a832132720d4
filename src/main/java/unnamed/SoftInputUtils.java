/*
 * Measures the soft keyboard's height by comparing the decor view's bottom with the window's
 * visible display frame. getKeyboardHeight does the measurement and keeps a static baseline,
 * savedInset, that is shared by every window and by isKeyboardShowing. assistWindow registers a
 * global-layout listener that re-measures after each layout and reports only changes. It also
 * stores that listener as a tag on the content view so removeKeyboardListener can find and
 * unregister it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 *     desc  : 软键盘相关工具类
 * </pre>
 */
public final class SoftInputUtils {

    /**
     * View tag key under which assistWindow stores its listener; a second assistWindow call on the
     * same window replaces the tag, so removeKeyboardListener reaches only the latest listener.
     */
    private static final int LISTENER_TAG_KEY = -8;

    public interface OnSoftInputChangedListener {

        /**
         * 软键盘状态发生变化时触发
         *
         * @param height 软键盘高度
         */
        void onSoftInputChanged(int height);
    }

    /**
     * Throws so the class cannot be instantiated, even reflectively.
     */
    private SoftInputUtils() {
        throw new UnsupportedOperationException(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Looks up a dimension by name in the app's resources; there is no zero-id check here, so the
     * resource must exist or getDimensionPixelSize throws Resources.NotFoundException.
     */
    private static int getSystemInsetHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    private static int getOptionalInsetHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int height = 0;
        // getIdentifier returns 0 when the name is not found, and this inset then counts as 0.
        if (resourceId != 0) {
            height = res.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 移除软键盘状态监听
     *
     * @param window The window.
     */
    public static void removeKeyboardListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(LISTENER_TAG_KEY);
        // removeOnGlobalLayoutListener exists only from API 16, so on older devices the listener
        // stays registered.
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    private static int maxHeight = 0;
    private static int savedInset = 0;

    /**
     * 获取键盘高度
     *
     * @param window The window.
     * @return 键盘高度
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // 每次计算时记录可见区域与 decorView 两者中较大的底部位置（旋转或换窗口后尺寸会变）
        maxHeight = Math.max(decorView.getBottom(), rect.bottom);
        // Example: decor bottom 2400 and visible bottom 2280 give an inset of 120; if the two
        // inset heights sum to 126, this counts as no keyboard and 120 becomes the baseline. With
        // the keyboard up, the visible bottom drops to 1400, the inset becomes 1000 and the result
        // is 1000 - 120 = 880.
        int inset = maxHeight - rect.bottom;
        if (inset <= getOptionalInsetHeight() + getSystemInsetHeight()) {
            // 记录键盘未弹出时的底部差值，后续计算键盘高度时扣除
            savedInset = inset;
            return 0;
        }
        // savedInset is static and starts at 0, so until a no-keyboard measurement has happened
        // the raw inset is returned.
        return inset - savedInset;
    }

    /**
     * 监听 Activity 的软键盘高度变化
     *
     * @param activity The activity.
     */
    public static void assistActivity(@NonNull final Activity activity, @NonNull final OnSoftInputChangedListener listener) {
        assistWindow(activity.getWindow(), listener);
    }

    /**
     * 监听 Window 的软键盘高度变化
     *
     * @param window The window.
     */
    public static void assistWindow(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // Held in a one-element array so the anonymous listener can update it; because of this
        // initial measurement, the first layout pass fires the callback only if the height has
        // already changed.
        final int[] contentInset = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int inset = getKeyboardHeight(window);
                if (contentInset[0] != inset) {
                    listener.onSoftInputChanged(inset);
                    contentInset[0] = inset;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        contentView.setTag(LISTENER_TAG_KEY, onGlobalLayoutListener);
    }

    /**
     * 判断键盘是否可见
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        // Also refreshes savedInset as a side effect of getKeyboardHeight.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }
}
