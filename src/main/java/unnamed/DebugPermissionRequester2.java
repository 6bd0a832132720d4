/*
 * Requests one runtime permission through PermissionUtils and, once it is granted, adds two debug
 * models to the app's tracker and sends them. A rationale step re-asks, a denial shows feedback,
 * and the request screen is made full screen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionRequester2 {
    public static void requestDebugPermission(Activity hostActivity) {
        // The rationale callback calls again(true), which continues the request without showing
        // any explanation of its own.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permanentDenied, List<String> denied) {
                        // The dialog appears only when at least one permission is permanently
                        // denied, while the toast below runs on every denial.
                        if (!permanentDenied.isEmpty()) {
                            DeviceAppUtils.showConfirmDialog(hostActivity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils3.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel informationModel = InformationDisplay.createDebugModel(hostActivity);
                        // The lambda does not run here; it opens SdkInformationDisplay for the
                        // host activity only when the model's action is triggered.
                        DebugModel sdkModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> {
                                    SdkInformationDisplay.show(hostActivity);
                                });
                        // Both models are added in order before send, so they go out together.
                        TrackerProvider.getTracker(DeviceAppUtils.getApplication())
                                .addModel(informationModel)
                                .addModel(sdkModel)
                                .send();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
