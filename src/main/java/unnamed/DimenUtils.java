/*
 * Reads dimension resources through the Application from DeviceAppUtils.getApplication(), as whole
 * pixels or as floats.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils {


    public static int getDimenPixelSize(@DimenRes int id) {
        int ret = DeviceAppUtils.getApplication().getResources().getDimensionPixelSize(id);
        return ret;
    }

    public static float getDimenFloat(@DimenRes int id) {
        float ret = DeviceAppUtils.getApplication().getResources().getDimension(id);
        return ret;
    }
}
