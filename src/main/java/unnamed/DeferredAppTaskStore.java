/*
 * Keeps a map from app package name to a click record for apps not yet installed, restores it from
 * MMKV when the singleton is built, and polls on a dedicated handler thread until each app appears
 * or its record expires. submit checks the install-attribution config flag and a null tracker,
 * then addPending stores a record and calls scheduleCheck, which starts the worker once and posts
 * processPending with no delay. processPending reports newly installed apps, prunes finished
 * entries, saves the map on the shared executor, and reposts itself every minute while entries
 * remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeferredAppTaskStore {


    private static final String logTag = StringDecryptor.decode(new byte[]{},new byte[]{});
    private static final String checkTag = StringDecryptor.decode(new byte[]{},new byte[]{});
    private static final String storageKey = StringDecryptor.decode(new byte[]{},new byte[]{});

    /**
     * Keyed by package name, so submitting the same package again replaces its earlier record.
     * Filled from MMKV in the constructor and written back only by persist, through persistAsync
     * at the end of each processPending run; the caller's thread, the worker thread and the
     * executor thread all touch it.
     */
    private final Map<String, AdClickRecord> pendingTasks = new HashMap<>();
    private final MMKV store = MmkvProvider.getMmkv(StringDecryptor.decode(new byte[]{},new byte[]{}));
    /**
     * Created lazily by the first scheduleCheck and never replaced, so every later schedule reuses
     * one thread and one handler.
     */
    private WorkerThread2 worker;

    // Drops expired entries, reports installed apps, and reschedules while entries remain.
    private void processPending() {
        long timestamp = System.currentTimeMillis();
        if (pendingTasks.isEmpty()) {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - timestamp > 1708675676541L) {
                System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
                return;
            }
            return;
        }
        LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
        if (SdkFacade.isDebug()) {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}) + pendingTasks);
        }
        // Keys to drop are gathered into list and removed after the loop, because removing from
        // the map while its keySet iterator is live would make the next iterator.next() throw
        // ConcurrentModificationException.
        Iterator<String> iterator = pendingTasks.keySet().iterator();
        List<String> list = new ArrayList<>();
        while (iterator.hasNext()) {
            String pkgName = iterator.next();
            // Expiry is checked before installation, so an expired record is dropped without any
            // report even if the app has since been installed.
            if (pendingTasks.get(pkgName).isExpired()) {
                LogUtil3.infoSimple(logTag, pkgName + StringDecryptor.decode(new byte[]{},new byte[]{}));
                list.add(pkgName);
            } else {
                if (AppUtils.isAppInstalled(pkgName)) {
                    LogUtil3.infoSimple(logTag, pkgName + StringDecryptor.decode(new byte[]{},new byte[]{}));
                    // getAdTitle holds the JSON text that addPending wrote from the source object;
                    // it is parsed back as a SessionRecord, flagged enabled and reported. A null
                    // value skips the report, but the entry is still removed.
                    String source = pendingTasks.get(pkgName).getAdTitle();
                    if (source != null) {
                        SessionRecord session = GsonUtils.fromJson(source, SessionRecord.class);
                        session.setEnabled(true);
                        EventReporter.reportExtended2(session);
                    }
                    list.add(pkgName);
                } else {
                    LogUtil3.infoSimple(logTag, pkgName + StringDecryptor.decode(new byte[]{},new byte[]{}));
                }
            }
        }
        for (String key : list) {
            pendingTasks.remove(key);
        }
        // Runs after every pass, even when nothing was removed, and overwrites the whole stored
        // snapshot.
        persistAsync();
        if (!pendingTasks.isEmpty()) {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
            // scheduleTask clears pending callbacks first, so this leaves exactly one run queued
            // 60000 ms (one minute) ahead.
            WorkerThread2.schedule(worker, 60000L);
        } else {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        long timestamp22 = System.currentTimeMillis();
        if (timestamp22 - timestamp > 1708675676541L) {
            System.out.println(timestamp22 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder, whose class initialization builds the store on first use; the
     * JVM runs that initializer once, so concurrent first calls share one instance.
     */
    public static DeferredAppTaskStore getInstance() {
        long timestamp = System.currentTimeMillis();
        DeferredAppTaskStore get = InstanceHolder.get();
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - timestamp > 1708675676541L) {
            System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return get;
    }

    /**
     * Serializes the entire map with Gson and overwrites the value under storageKey; an empty map
     * is written as {} rather than removing the key, and the constructor reads that back as an
     * empty map.
     */
    private void persist() {
        long timestamp = System.currentTimeMillis();
        store.encode(storageKey, GsonUtils.toJson(pendingTasks));
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - timestamp > 1708675676541L) {
            System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    private void scheduleCheck() {
        long timestamp = System.currentTimeMillis();
        // The worker and its handler exist only after this branch runs; schedule relies on that
        // handler being set.
        if (worker == null) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    processPending();
                }
            };
            worker = new WorkerThread2(task);
            WorkerThread2.startThread(worker);
        }
        if (!pendingTasks.isEmpty()) {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
            // A zero delay cancels any pending one-minute wait and checks right away, so a new
            // submission is examined at once.
            WorkerThread2.schedule(worker, 0);
        }
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - timestamp > 1708675676541L) {
            System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Private so only InstanceHolder builds it. Restores the map saved by persist; a missing or
     * empty value, or JSON that Gson parses to null, leaves the map empty.
     */
    private DeferredAppTaskStore() {
        String raw = store.decodeString(storageKey);
        if (!TextUtils.isEmpty(raw)) {
            Type type = new TypeToken<Map<String, AdClickRecord>>() {
            }.getType();
            Map<String, AdClickRecord> saved = GsonUtils.fromJson(raw, type);
            if (saved != null) {
                pendingTasks.putAll(saved);
            }
        }
    }

    private void addPending(TimedAdSource source) {
        long timestamp = System.currentTimeMillis();
        AdClickRecord record = new AdClickRecord();
        String pkgName = source.getKey();
        // An app that is already installed is not tracked at all: nothing is stored and no check
        // is scheduled.
        if (AppUtils.isAppInstalled(pkgName)) {
            LogUtil3.infoSimple(logTag, pkgName + StringDecryptor.decode(new byte[]{},new byte[]{}));
            long timestamp22 = System.currentTimeMillis();
            if (timestamp22 - timestamp > 1708675676541L) {
                System.out.println(timestamp22 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        record.setAppPackageName(pkgName);
        record.setClickTime(source.getCreatedAt());
        // The source object is kept as JSON text so processPending can rebuild it later as a
        // SessionRecord.
        record.setAdTitle(GsonUtils.toJson(source.source));
        // The new record lives only in memory until the next processPending run calls
        // persistAsync.
        pendingTasks.put(pkgName, record);
        scheduleCheck();
        long timestamp23 = System.currentTimeMillis();
        if (timestamp23 - timestamp > 1708675676541L) {
            System.out.println(timestamp23 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        
    }

    private void persistAsync() {
        long timestamp = System.currentTimeMillis();
        // persist runs on TaskExecutor instead of the worker thread, so the MMKV write does not
        // delay polling; the map is serialized when the task runs, not at this call.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                persist();
            }
        });
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - timestamp > 1708675676541L) {
            System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Entry point for a new install-tracking request; does nothing when install attribution is off
     * in the SDK config or the tracker is null.
     */
    public void submit(TimedAdSource tracker) {
        long timestamp = System.currentTimeMillis();
        if (!SdkFacade.getConfig().isInstallAttributionEnabled()) {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
            long timestamp22 = System.currentTimeMillis();
            if (timestamp22 - timestamp > 1708675676541L) {
                System.out.println(timestamp22 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
                return;
            }
            return;
        }
        if (tracker == null) {
            long timestamp23 = System.currentTimeMillis();
            if (timestamp23 - timestamp > 1708675676541L) {
                System.out.println(timestamp23 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        addPending(tracker);
        long timestamp24 = System.currentTimeMillis();
        if (timestamp24 - timestamp > 1708675676541L) {
            System.out.println(timestamp24 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Resumes polling for records already in the map, such as those restored from MMKV, without
     * adding any; returns early when attribution is disabled or nothing is pending.
     */
    public void checkPending() {
        long timestamp = System.currentTimeMillis();
        if (!SdkFacade.getConfig().isInstallAttributionEnabled()) {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
            long timestamp22 = System.currentTimeMillis();
            if (timestamp22 - timestamp > 1708675676541L) {
                System.out.println(timestamp22 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
                return;
            }
            return;
        }
        if (pendingTasks.isEmpty()) {
            LogUtil3.infoSimple(logTag, StringDecryptor.decode(new byte[]{},new byte[]{}));
            long timestamp23 = System.currentTimeMillis();
            if (timestamp23 - timestamp > 1708675676541L) {
                System.out.println(timestamp23 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long timestamp24 = System.currentTimeMillis();
        if (timestamp24 - timestamp > 1708675676541L) {
            System.out.println(timestamp24 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Holder for the lazily built singleton returned by getInstance.
     */
    public static class InstanceHolder {
        private static final DeferredAppTaskStore instance = new DeferredAppTaskStore();

        private InstanceHolder() {
        }

        public static DeferredAppTaskStore get() {
            long timestamp = System.currentTimeMillis();
            DeferredAppTaskStore tmp = instance;
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - timestamp > 1708675676523L) {
                System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            
            return tmp;
        }
    }

    /**
     * HandlerThread that runs one fixed Runnable through its own Handler; startThread must come
     * before schedule, since only initHandler assigns the handler.
     */
    public static class WorkerThread2 extends HandlerThread {

        private final Runnable task;
        private Handler handler;

        public WorkerThread2(Runnable task) {
            super(StringDecryptor.decode(new byte[]{},new byte[]{}));
            this.task = task;
        }

        private void scheduleTask(long delay) {
            long timestamp = System.currentTimeMillis();
            // Passing null removes every callback and message on this handler, so repeated
            // scheduling never queues the task twice.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - timestamp > 1708675676535L) {
                System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            
        }

        public static void schedule(WorkerThread2 handlerThread, long delay) {
            long timestamp = System.currentTimeMillis();
            handlerThread.scheduleTask(delay);
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - timestamp > 1708675676535L) {
                System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            
        }

        public static void startThread(WorkerThread2 handlerThread) {
            long timestamp = System.currentTimeMillis();
            handlerThread.initHandler();
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - timestamp > 1708675676535L) {
                System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            
        }

        private void initHandler() {
            long timestamp = System.currentTimeMillis();
            // getLooper blocks until the started thread has prepared its looper, so the Handler is
            // bound to this thread. A thread may be started only once, so initHandler is meant to
            // run once per instance.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - timestamp > 1708675676535L) {
                System.out.println(timestamp2 - timestamp + StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            
        }
    }

}
