/*
 * Callback interface for the start and the finish of an APK download; each method receives a
 * GdtApkType.Type value.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 广点通Apk状态变化的回调
 */
public interface ApkStateListener {

    void onDownloadStart(GdtApkType.Type statusChangedInfo);
    void onDownloadFinish(GdtApkType.Type downloadFinishInfo);
}
