/*
 * Shows the debug-tools menu, but only after a runtime permission is granted. showDebugMenu asks
 * for it through PermissionUtils and shows the request screen full screen. On denial it warns the
 * user. On grant it builds the debug panels, adds them in a fixed order to the manager from
 * TrackerProvider, and calls sync once every panel is added.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuHelper {

    public static void showDebugMenu(Activity hostActivity) {
        // The rationale callback passes true to again, so a refusal that triggers a rationale goes
        // on to a fresh request instead of stopping there.
        PermissionUtils.permission(StringDecryptor.decode(new byte[]{}, new byte[]{}))
            .rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // The confirm dialog appears only when some permission is denied forever; the
                    // toast below appears on every denial.
                    if (!permissionsDeniedForever.isEmpty()){
                        DeviceAppUtils.showConfirmDialog(hostActivity,StringDecryptor.decode(new byte[]{}, new byte[]{}),false);
                    }
                    ToastUtils3.show(hostActivity, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onGranted(List<String> permissionsGranted) {
                    //显示信息
                    DebugModel information = InformationDisplay.createDebugModel(hostActivity);
                    //创建路由
                    DebugModel debugCreateRoute = new DebugCreateRoute().getDebugModel(hostActivity);

                    //快速跳转
                    DebugModel debugCreateJump = new DebugCreateJump().getDebugModel(hostActivity);

                    //快速跳转加载广告
                    DebugModel debugModel = new DebugCreateJumpAd().getDebugModel(hostActivity);

                    //编辑数据
                    DebugModel informationEdit = InformationEdit.createDebugModel(hostActivity);

                    // Panels go in this order: a new model holding the InformationEdit item, then
                    // the ad jump, information, route, jump, edit and function-switch panels.
                    DebugManager debugManager = TrackerProvider.getTracker(DeviceAppUtils.getApplication()).add(DebugModel.newDebugModel(DeviceAppUtils.getApplication()
                        ,StringDecryptor.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createDebugItem(hostActivity)))
                            .add(debugModel)
                            .add(information)
                            .add(debugCreateRoute)
                            .add(debugCreateJump)
                            .add(informationEdit)
                            .add(FunctionSwitch.createDebugModel());

                    // The component module's debug service may return no panel, and a null result
                    // is skipped rather than added.
                    DebugModel componentModel = ComponentManager.Companion.getInstance().getDebugService().createDebugModel();
                    if (componentModel != null){
                        debugManager.add(componentModel);
                    }
                    // sync comes last, after every add, including the optional component panel.
                    debugManager.sync();

                }
            }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }
}
