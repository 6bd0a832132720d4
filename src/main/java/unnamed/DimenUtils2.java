/*
 * Looks up dimension resources through the application's Resources, so callers need no Context of
 * their own.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils2 {
    public static int getDimenPixelSize(@DimenRes int resId) {
        return DeviceAppUtils.getApplication().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Keeps the fractional pixel value, where getDimenPixelSize rounds it to whole pixels.
     */
    public static float getDimenSize(@DimenRes int resId) {
        return DeviceAppUtils.getApplication().getResources().getDimension(resId);
    }

}
