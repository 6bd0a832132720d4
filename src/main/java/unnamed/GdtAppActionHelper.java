/*
 * Connects the GDT SDK's open-or-install app dialog to an ApkStateListener and reports each step
 * as an event through StatsReporter2. showOpenOrInstallDialog shows the dialog, keeps the SDK's
 * returned code in the static lastDialogResult and reports it with option type -100. The button
 * callback then sends the press to installOrOpenApp or reportInstallOrOpen, which both read that
 * stored code. The code is shared static state, so the most recent dialog decides how later clicks
 * are read.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通App 打开或者安装弹框处理
 */
public class GdtAppActionHelper {

    /**
     * 上次广点通弹框结果
     *
     * -100 默认状态
     *  0 广点通既不能安装也不能打开
     *  1 安装
     *  2 打开
     */
    private static int lastDialogResult = -100;

    /**
     * 按上次弹框结果回调安装或打开  并上报结果
     * @param listener 安装打开结果回调
     */
    private static void dispatchInstallOrOpen(ApkStateListener listener) {
        // Only code 1 maps to INSTALL; the default -100, 0 and 2 all report OPEN.
        if(lastDialogResult == 1) {
            listener.onDownloadFinish(GdtApkType.Type.INSTALL);
            saveDialogStatus(1,0);
        } else {
            listener.onDownloadFinish(GdtApkType.Type.OPEN);
            saveDialogStatus(2,0);
        }
    }

    /**
     * 弹框点击确认以外的按钮时调用
     * @param listener 安装打开结果回调
     */
    public static void reportInstallOrOpen(ApkStateListener listener) {
        dispatchReportInstallOrOpen(listener);
    }

    /**
     * 弹框点击确认按钮时调用
     * @param listener 打开或者安装结果回调
     */
    public static void installOrOpenApp(ApkStateListener listener) {
        dispatchInstallOrOpen(listener);
    }

    /**
     * 按上次弹框结果回调安装或打开开始  并上报结果
     * @param listener 安装打开结果回调
     */
    private static void dispatchReportInstallOrOpen(ApkStateListener listener) {
        if(lastDialogResult == 1) {
            listener.onDownloadStart(GdtApkType.Type.INSTALL);
            saveDialogStatus(1,1);
        } else {
            listener.onDownloadStart(GdtApkType.Type.OPEN);
            saveDialogStatus(2,1);
        }

    }


    /**
     * 显示广点通App 打开或者安装对话框
     */
    public static void showOpenOrInstallDialog(final ApkStateListener listener) {
        // The SDK returns its code as soon as the dialog is requested, and the listener runs
        // later, on a button press.
        int dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                // A value of 1 counts as the confirm button; every other value is handled as a
                // different button.
                if (i == 1) {
                    installOrOpenApp(listener);
                } else {
                    reportInstallOrOpen(listener);
                }
            }
        });
        // The code is stored before the switch, so a code outside 0 to 2 is still kept for later
        // clicks even though nothing is reported for it now.
        lastDialogResult = dialogResult;
        switch (dialogResult) {
            default:
                break;
            case 0:
                // Code 0 means the app can be neither installed nor opened, so the listener gets
                // NO_APP at once and no click routing applies.
                listener.onDownloadStart(GdtApkType.Type.NO_APP);
                saveDialogStatus(0,-100);
                break;
            case 1:
                saveDialogStatus(1,-100);
                break;
            case 2:
                saveDialogStatus(2,-100);
                break;
        }
    }

    /**
     * 广点通弹框结果上报
     * @param statue 当前弹框结果 0 无广点通 1 安装 2 打开
     * @param optionType -100 弹框显示时 0 点击确认 1 点击其他按钮
     */
    private static void saveDialogStatus(int statue,int optionType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),statue);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionType);
            // The two fields are sent as one event through StatsReporter2 using the SdkFacade
            // application context. A JSONException is only printed, and the event is dropped.
            StatsReporter2.getInstance(SdkFacade.getAppContext()).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
