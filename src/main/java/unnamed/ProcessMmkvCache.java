/*
 * Opens MMKV stores whose IDs carry a prefix derived from the current process name, so the store
 * ID can depend on which process opens it. initProcessPrefix computes the prefix once and caches
 * it in a static field.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class ProcessMmkvCache {
    /**
     * Null until first computed; an empty string means the process name lacked the decoded
     * substring and IDs pass through unchanged.
     */
    private static String processNamePrefix;

    public static MMKV openMmkv(String id) {
        long start = System.currentTimeMillis();
        initProcessPrefix();
        // MMKV.initialize must already have run in this process before mmkvWithID is called.
        MMKV mmkv = MMKV.mmkvWithID(processNamePrefix + id);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677500L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;

    }

    private static void initProcessPrefix() {
        long start = System.currentTimeMillis();
        // No lock guards the cache, so concurrent first calls may each compute it, which yields
        // the same value within one process.
        if (null != processNamePrefix) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677500L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            processNamePrefix = "";
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677500L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression, and a fixed suffix is then
        // appended.
        processNamePrefix = currentProcessName.replaceAll(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})) + StringDecryptor.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677500L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));

        }
    }
}
