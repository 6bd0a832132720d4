/*
 * Queues statistics work as messages and does every database and upload step later, in
 * handleMessage of the handler built in the constructor, so callers only post messages. addStat
 * and enqueueJson store records and start resets earlier upload state. scheduleCheck and
 * checkUpload count pending records; past a threshold they select and mark them inside a Room
 * transaction, through call and flushStats, and then hand them to StatUploader. A locked database
 * makes the message be copied and reposted after a delay, with its object wrapped in
 * MessageWrapper, so every case unwraps msg.obj first.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatMessageHandler implements Handler.Callback, Callable {
    /**
     * Message codes: 101 resets upload state, 102 stores records parsed from JSON, 103 counts
     * pending records and may upload, 104 stores one Stat.
     */
    private static final int MSG_CHECK_UPLOAD = 101;
    private static final int MSG_PARSE_JSON = 102;
    private static final int MSG_START = 103;
    private static final int MSG_ADD_STAT = 104;
    /**
     * Set only after the wrapper is installed. It stays false after a null runnable or a
     * reflection failure, so the next message tries again.
     */
    private volatile boolean hookInstalled = false;
    private final Handler handler;

    private final StatUploader uploader;
    private final StatusCallback2 callback;

    public StatMessageHandler(JsonCallback jsonCallback, StatusCallback2 callback) {
        this.uploader = new StatUploader(jsonCallback);
        this.callback = callback;
        // StatUtils.createHandler receives this as the Handler.Callback, so every message posted
        // below comes back through handleMessage.
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Runs one message's database work. SQLite lock, full and disk I/O errors that escape here are
     * handled by handleMessage, and other exceptions propagate.
     */
    private void dispatchMessage(Message msg) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_CHECK_UPLOAD:
                StatDatabaseHolder.getDao().resetUploading();
                StatDatabaseHolder.getDao().deleteUploaded();
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case MSG_PARSE_JSON:
                JSONObject json;
                // A message reposted by retryMessage carries its original object inside a
                // MessageWrapper, so it is unwrapped first; the other cases do the same.
                if (payload instanceof MessageWrapper) {
                    json = (JSONObject) ((MessageWrapper) payload).payload;
                } else {
                    json = (JSONObject) payload;
                }
                List<Stat> stats = StatUtils.parseNames(json);
                // parseNames may yield null or an empty list, and then nothing is inserted or
                // logged.
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getDao().insertAll(stats);
                    StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;

            case MSG_START:
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int minCount;
                if (payload instanceof MessageWrapper) {
                    minCount = (Integer) ((MessageWrapper) payload).payload;
                } else {
                    minCount = (Integer) payload;
                }

                int currentCount = 0;
                try {
                    // A failed count is logged and treated as zero, which ends this case below
                    // without uploading.
                    currentCount = StatDatabaseHolder.getDao().countPending();
                } catch (Exception e) {
                    AdLogger.printException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                // The callback is given state 2 whenever records are pending, even when the
                // threshold below is not reached.
                if (callback != null && currentCount != 0) {
                    callback.setState(2);
                }

                // Example: with minCount 5, a count of 3 stops here and a count of 7 goes on. With
                // minCount 0, any non-zero count goes on.
                if (currentCount == 0 || currentCount < minCount) {
                    break;
                } else {
                    boolean canUpdate = ServiceRegistry.get(SdkConfig2.class).isUpdateCheckEnabled();
                    // When SdkConfig2 reports update checks enabled, only a log line is written
                    // and nothing is selected or uploaded.
                    if (canUpdate) {
                        StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction calls call(), so deleting uploaded rows, reading
                            // pending ones and marking them all happen in one Room transaction
                            // before the list reaches the uploader.
                            List<Stat> toUpload = (List<Stat>)
                                    StatDatabaseHolder.getDatabase().runInTransaction(this);
                            uploader.upload(toUpload);
                            StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + toUpload);
                        } catch (SQLiteFullException ignored) {
                            ignored.printStackTrace();
                        }
                    }
                }
                break;

            case MSG_ADD_STAT:
                Stat stat;
                if (payload instanceof MessageWrapper) {
                    stat = (Stat) ((MessageWrapper) payload).payload;
                } else {
                    stat = ((Stat) payload);
                }
                try {
                    // The Stat was built on the caller's thread in addStat and only the insert
                    // happens here. If the database is full, the error is printed and the Stat is
                    // not stored, but it is still logged below.
                    StatDatabaseHolder.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;

            default:
                break;
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射把 Room 的失效通知回调替换为捕获异常的包装
    private void installTracker() {
        long start = System.currentTimeMillis();
        // Once a wrapper is installed, every later call returns here without touching reflection.
        if (hookInstalled) {
            long l = System.currentTimeMillis() - start;
            if (l > 1708675677402L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker =
                    StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Class tClass = tracker.getClass();
            // The field name comes from StringDecoder. A missing field or denied access lands in
            // the catch below and leaves hookInstalled false.
            Field field = tClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable runnable = (Runnable) field.get(tracker);
            // There is no runnable to wrap yet, so the flag stays false and a later message
            // retries.
            if (runnable == null) {
                long l = System.currentTimeMillis() - start;
                if (l > 1708675677402L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            field.set(
                    tracker,
                    new Runnable() {
                        @Override
                        public void run() {
                            long runStart = System.currentTimeMillis();
                            try {
                                // The original runnable still does all the work, and any Exception
                                // it throws is logged instead of reaching the thread that runs it.
                                runnable.run();
                            } catch (Exception e) {
                                AdLogger.printException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                            }
                            long l = System.currentTimeMillis() - runStart;
                            if (l > 1708675677401L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });

            hookInstalled = true;
        } catch (Exception e) {
            AdLogger.printException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 数据库被锁时：首次包装后延迟重试，已重试过的结束事务后再延迟重试
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;
        if (payload instanceof MessageWrapper) {
            // Type 1 marks a message that was already retried once. Because the type never
            // changes, each further lock ends the current transaction and reposts after 5000 ms,
            // for as long as the lock keeps occurring.
            if (((MessageWrapper) payload).type == 1) {
                StatDatabaseHolder.getDatabase().endTransaction();
                AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000L);
            } else {
                long l = System.currentTimeMillis() - start;
                if (l > 1708675677402L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A wrapper with any other type is not retried, and the lock exception is rethrown
                // to handleMessage's caller.
                throw e;
            }
        } else {
            // This is the first lock for this message, so the payload is wrapped with type 1 and
            // reposted after 3000 ms. Example: lock, wait 3 s, lock again, wait 5 s, and then
            // every 5 s after that.
            MessageWrapper messageWrapper = new MessageWrapper();
            messageWrapper.type = 1;
            messageWrapper.payload = payload;
            msg.obj = messageWrapper;
            AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject json) {
        long start = System.currentTimeMillis();
        // The JSON goes through DeviceInfoHelper2.getNestedObject on the caller's thread, and that
        // result is posted; parsing and inserting happen later in dispatchMessage.
        JSONObject cleaned = DeviceInfoHelper2.getNestedObject(json);
        Message message = handler.obtainMessage(MSG_PARSE_JSON, cleaned);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> stats = flushStats();
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        if (msg == null) {
            long l = System.currentTimeMillis() - start;
            if (l > 1708675677402L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before every dispatch, so each message gets another chance to install the wrapper
        // before its database work.
        installTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The looper recycles msg after handleMessage returns, so the copy is what gets
            // reposted; retryMessage may then set its obj to a MessageWrapper.
            Message copy = Message.obtain(msg);
            retryMessage(copy, e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException ignored) {
            ignored.printStackTrace();
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well, per the
        // Handler.Callback contract.
        return false;
    }

    public List<Stat> flushStats() throws Exception {
        long start = System.currentTimeMillis();
        StatDatabaseHolder.getDao().deleteUploaded();
        List<Stat> stats = null;
        try {
            stats = StatDatabaseHolder.getDao().getPendingStats();
        } catch (Exception e) {
            // A failed read is logged and replaced with an empty list, which returns early and
            // leaves nothing marked.
            stats = new ArrayList<>();
            AdLogger.printException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> targetList = new ArrayList<>();
        if (stats.isEmpty()) {
            long l = System.currentTimeMillis() - start;
            if (l > 1708675677402L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            // Session ids are collected in list order with any duplicates kept, and markUploading
            // receives all of them in one call.
            targetList.add(stat.sessionId);
        }
        StatDatabaseHolder.getDao().markUploading(targetList);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void addStat(String type, JSONObject data) {
        long start = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(type, data);
        Message message = handler.obtainMessage(MSG_ADD_STAT, stat);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void start() {
        long start = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_CHECK_UPLOAD);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * size is boxed into the message and becomes minCount in dispatchMessage. Upload starts only
     * when the pending count is non-zero and at least size.
     */
    public void scheduleCheck(int size) {
        long start = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_START, Integer.valueOf(size));
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A threshold of 0 means any non-zero pending count leads to the upload path.
     */
    public void checkUpload() {
        long start = System.currentTimeMillis();
        scheduleCheck(0);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675677402L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only retryMessage creates this repost marker, and the private constructor keeps construction
     * inside the enclosing class.
     */
    public static class MessageWrapper {
        public Object payload;
        public int type;

        private MessageWrapper() {}
    }
}
