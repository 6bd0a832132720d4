/*
 * Limits selections by counting events that are still in flight and events completed recently, for
 * a single category. onLog marks a type+event key as pending. onEvent takes the key out of the
 * pending set and records a monotonic completion time. onSelect drops completion times older than
 * the window and compares the sum of both counts with the configured maximum. Until configure sets
 * a positive window and maximum, every callback does nothing and onSelect returns 0, and all three
 * callbacks ignore other categories.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 按 type+event 记录未完成的事件，并保留时间窗口内完成的时间戳；两者总数达到上限时返回 6
 */
public class EventQueue implements EventReporter4 {

    /**
     * Window length in seconds; a completion older than this no longer counts toward the limit.
     */
    private int windowSeconds = 0;
    /**
     * Threshold for onSelect: when pending keys plus completions inside the window reach it, the
     * result is 6.
     */
    private int maxCount = 0;
    /**
     * Keys logged but not yet completed. It is a set, so logging the same type+event twice counts
     * once, and keys never expire with time; only a matching onEvent removes them.
     */
    private Set pendingKeys = new HashSet<String>();
    /**
     * Completion times from SystemClock.elapsedRealtime(), appended in call order, so the oldest
     * is always at the head.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * True only while both configured values are positive.
     */
    private boolean enabled = false;

    /**
     * Joins type and event with a fixed separator, so the same pair always yields the same key;
     * this is how onEvent finds what onLog added.
     */
    private String buildKey(String type, String event){
        long begin=System.currentTimeMillis();
        String ret = type + StringDecryptor.decode(new byte[]{},new byte[]{}) + event;
        long now=System.currentTimeMillis();
        long diff=now-begin;
        if (diff>1708675676558L){
            System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Because entries are monotonic and appended in order, the scan stops at the first entry
     * younger than the window. With a 60 s window, entries 61 s and 30 s old leave only the 30 s
     * one, and an entry exactly 60 s old is also removed.
     */
    private void evictExpired() {
        long begin=System.currentTimeMillis();
        Long head = timestamps.peekFirst();
        while (head != null && SystemClock.elapsedRealtime() - head >= this.windowSeconds * 1000) {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
        long now=System.currentTimeMillis();
        long diff=now-begin;
        if (diff>1708675676558L){
            System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Only records the key as pending; completions are counted in onEvent.
     */
    @Override
    public void onLog(String type, String event, String category) {
        long begin=System.currentTimeMillis();
        if (!enabled) {
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!StringDecryptor.decode(new byte[]{},new byte[]{}).equals(category)) {
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        pendingKeys.add(buildKey(type, event));
        long now=System.currentTimeMillis();
        long diff=now-begin;
        if (diff>1708675676557L){
            System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * An onEvent with no matching earlier onLog leaves both counts unchanged, because a timestamp
     * is added only when the key was actually pending.
     */
    @Override
    public void onEvent(String type, String event, String category, int priority, String action) {
        long begin=System.currentTimeMillis();
        if (!enabled) {
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!StringDecryptor.decode(new byte[]{},new byte[]{}).equals(category)) {
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676558L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        String key = buildKey(type, event);
        boolean removed = pendingKeys.remove(key);
        if (removed) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long now=System.currentTimeMillis();
        long diff=now-begin;
        if (diff>1708675676558L){
            System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int onSelect(String type, String category, String action, boolean isCritical, boolean catchAll) {
        long begin=System.currentTimeMillis();
        if (!enabled) {
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        if (!StringDecryptor.decode(new byte[]{},new byte[]{}).equals(category)) {
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // Critical selections bypass the limit and return 0 without writing any log.
        if (isCritical) {
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // Expired completions are dropped before counting, so the total reflects only the current
        // window.
        this.evictExpired();
        int total = timestamps.size() + pendingKeys.size();
        StringBuffer logBuilder = new StringBuffer(StringDecryptor.decode(new byte[]{},new byte[]{}));
        logBuilder.append(type);
        logBuilder.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
        logBuilder.append(timestamps.size());
        logBuilder.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
        logBuilder.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
        logBuilder.append(pendingKeys.size());
        logBuilder.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
        // With maxCount 3, two completions inside the window plus one pending event give a total
        // of 3, so 6 is returned. Once both completions age out, the total drops to 1 and the
        // result is 0. Both branches report the counts.
        if (total >= maxCount) {
            logBuilder.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
            LogReporter.getInstance().report(StringDecryptor.decode(new byte[]{},new byte[]{}), logBuilder.toString());
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 6;
        } else {
            LogReporter.getInstance().report(StringDecryptor.decode(new byte[]{},new byte[]{}), logBuilder.toString());
            long now=System.currentTimeMillis();
            long diff=now-begin;
            if (diff>1708675676557L){
                System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * A zero or negative value for either argument disables the queue. New values replace the old
     * ones, while pending keys and timestamps already recorded are kept.
     */
    public void configure(int windowSeconds, int maxEvents){
        long begin=System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxEvents;
        this.enabled = windowSeconds > 0 && maxEvents > 0;
        LogReporter.getInstance().report(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + windowSeconds + StringDecryptor.decode(new byte[]{},new byte[]{}) + maxEvents + StringDecryptor.decode(new byte[]{},new byte[]{}) + (enabled ? StringDecryptor.decode(new byte[]{-56, -114, -76, -35, -88, -105},new byte[]{}) : StringDecryptor.decode(new byte[]{-56, -73, -121, -47, -81, -107},new byte[]{})) + StringDecryptor.decode(new byte[]{},new byte[]{}));
        long now=System.currentTimeMillis();
        long diff=now-begin;
        if (diff>1708675676557L){
            System.out.println(diff + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
}
