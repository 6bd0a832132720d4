/*
 * Returns the MMKV instance ProcessMmkvCache.openMmkv gives for the mmap ID, printing the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {

    public static MMKV getMmkv(String mmapID) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = ProcessMmkvCache.openMmkv(mmapID);
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1708675676825L){
            System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

}
