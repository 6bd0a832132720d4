/*
 * Requests one permission, whose name comes from StringDecoder, through PermissionUtils,
 * re-prompting each time a rationale is needed. If it is granted, a debug panel holding an
 * InformationEdit for the stored activity is shown through TrackerProvider; if it is denied, a
 * toast appears, preceded by a dialog when some permission is denied for good. resolveSource
 * separately maps the flavor name to a source string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionRequester {
    private Activity activity;

    public DebugPermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each comparison calls equals on the constant side, so a null flavor name simply matches
     * nothing; no match yields the empty string.
     */
    public static String resolveSource() {
        String flavorName = DeviceInfo.getFlavorName(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants4.checksumKey.equals(flavorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    public static Activity getActivity(DebugPermissionRequester i) {
        return i.activity;
    }

    public void requestDebugPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, request)-> {
                    request.again(true);
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> list, List<String> list2) {
                // In PermissionUtils' FullCallback the first list holds the permissions denied for
                // good, so the dialog appears only in that case; the toast shows on every denial.
                if (!list.isEmpty()) {
                    DeviceAppUtils.showConfirmDialog(DebugPermissionRequester.this.getActivity(DebugPermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils3.showToast(DebugPermissionRequester.this.getActivity(DebugPermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> list) {
                TrackerProvider.getTracker(DeviceAppUtils.getApplication()).show(DebugModel.newDebugModel(DeviceAppUtils.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.create(DebugPermissionRequester.this.getActivity(DebugPermissionRequester.this)))).open();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
