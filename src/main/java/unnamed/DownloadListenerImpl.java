/*
 * Receives the TTAppDownloadListener callbacks for app downloads started through the bytedance
 * openadsdk. Five of the six callbacks read none of their arguments. They only take two timestamps
 * and print the difference with a decoded suffix when it exceeds a fixed threshold. Only
 * onInstalled uses its arguments, logging the file and app name at error level. No state is kept
 * between callbacks, so their order does not matter.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 头条绑定APP下载相关的回调监听接口类
 */
public class DownloadListenerImpl implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        // The two clock reads are adjacent, so the difference is only the few milliseconds, if
        // any, between them, and that is what gets compared with the fixed threshold.
        long measureId = System.currentTimeMillis();
        measureId = System.currentTimeMillis() - measureId;
        if (measureId > 1708675677055L) {
            System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long measureId = System.currentTimeMillis();
        measureId = System.currentTimeMillis() - measureId;
        if (measureId > 1708675677055L) {
            System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long measureId = System.currentTimeMillis();
        measureId = System.currentTimeMillis() - measureId;
        if (measureId > 1708675677055L) {
            System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long measureId = System.currentTimeMillis();
        measureId = System.currentTimeMillis() - measureId;
        if (measureId > 1708675677055L) {
            System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long measureId = System.currentTimeMillis();
        measureId = System.currentTimeMillis() - measureId;
        if (measureId > 1708675677055L) {
            System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long measureId = System.currentTimeMillis();
        // The message joins fileName and appName with a decoded separator; a null name shows up as
        // the text null through string concatenation.
        String msg = fileName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appName;
        // This is logged at error level under a decoded tag, even though the event is a completed
        // install.
        LogUtil3.error(StringDecryptor.decode(new byte[]{}, new byte[]{}), msg);
        measureId = System.currentTimeMillis() - measureId;
        if (measureId > 1708675677055L) {
            System.out.println(measureId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
