/*
 * Turns a batch of Stat records into one upload payload and hands it to the JsonCallback given at
 * construction. The session start captured in the constructor is passed to
 * StatUtils.buildUploadPayload with every batch, so all payloads from one instance share that
 * reference time.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计上报控制
 */
public final class StatUploader {
    private final JsonCallback uploader;
    private final long sessionStart;

    public StatUploader(JsonCallback callback) {
        uploader = callback;
        // Uses the monotonic elapsed-realtime clock, which wall-clock changes do not affect.
        sessionStart = SystemClock.elapsedRealtime();
    }

    /**
     * 上报一组统计信息
     */
    public void upload(List<Stat> data) {
        long start = System.currentTimeMillis();
        //无效数据，则直接返回
        if (data == null || data.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708675677402L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = StatUtils.buildUploadPayload(data, sessionStart);
        // A null payload from the builder ends the call without invoking the callback, just as a
        // null or empty list does.
        if (json == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708675677402L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        uploader.onResult(json);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675677402L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
