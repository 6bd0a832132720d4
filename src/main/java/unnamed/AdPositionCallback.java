/*
 * Callback that receives either a loaded ad position configuration or a failure code and message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdPositionCallback {
    void onPositionConfigLoaded(PositionConfigBean configBean);

    void onPositionLoadFailed(int code, String msg);
}
