/*
 * Looks up one category in a JSON list read from assets and saves a formatted pair of that entry's
 * fields to MMKV storage. The work runs as a TaskExecutor task, so the caller does not wait for
 * the asset read. Nothing is scheduled while PrivacyManager reports blocked or when the category
 * is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigSaver {

    /**
     * Reads the privacy config list from assets on a background task and stores the
     * formatted categoryOut/content of the first entry whose categoryIn matches.
     *
     * @param categoryIn category to look up; nothing is done when it is empty
     */
    public static void saveCategoryConfig(String categoryIn) {
        long startTime = System.currentTimeMillis();
        if (!PrivacyManager.getInstance().isBlocked() && !TextUtils.isEmpty(categoryIn)) {
            TaskExecutor.post(() -> {
                long taskStartTime = System.currentTimeMillis();
                // When the read returns null nothing is parsed or stored; a parse failure is
                // printed and swallowed.
                String json = ResourceUtils.readAssets2String(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (json != null) {
                    try {
                        List<PrivacyConfigBean> infoBeanList = JSON.parseArray(json, PrivacyConfigBean.class);
                        for (PrivacyConfigBean bean : infoBeanList) {
                            // Null elements are skipped; categoryIn is the receiver, so a null
                            // bean.categoryIn simply fails to match.
                            if (bean != null && categoryIn.equals(bean.categoryIn)) {
                                String finalResult = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), bean.categoryOut, bean.content);
                                MmkvProvider.getMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                                        .encode(StringDecryptor.decode(new byte[]{}, new byte[]{}), finalResult);
                                // Only the first match is stored; later entries with the same
                                // categoryIn are ignored.
                                break;
                            }
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1708675676938L) {
                    System.out.println(taskElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Measures only the check and the posting, not the background task, which is timed
        // separately.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676938L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
