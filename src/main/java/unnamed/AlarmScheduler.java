/*
 * Schedules one-shot and repeating alarms through the system AlarmManager. Each alarm arrives as a
 * broadcast on this instance's action, with the alarm id as an extra. The constructor registers an
 * inner receiver for that action, so each instance sees only its own alarms. A SparseArray keyed
 * by alarm id holds each alarm's PendingIntent and callback. The schedule methods add entries and
 * cancel removes them. The receiver looks up the id, drops one-shot entries or re-arms repeating
 * ones, then runs the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Extra key that both schedule methods use to put the alarm id into the broadcast intent.
     */
    private static final String EXTRA_ALARM_ID = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private AlarmManager alarmManager;
    private Context context;
    private AlarmReceiver receiver;
    /**
     * Alarm id to scheduled alarm; isScheduled checks only this map. Scheduling an id again
     * overwrites its entry.
     */
    private SparseArray<PendingAlarm> pendingAlarms;
    /**
     * Used both as the Intent action of every alarm and as the receiver's filter. Because the
     * action is part of PendingIntent identity, two schedulers with different actions can use the
     * same alarm ids without replacing each other's alarms.
     */
    private String action;

    /**
     * Fallback from getIntExtra when a broadcast carries no id. The lookup then finds an entry
     * only if an alarm was scheduled under -1.
     */
    public static final int INVALID_ID = -1;

    /**
     * @param action  注册广播，根据action区分不同AlarmScheduler
     */
    public AlarmScheduler(Context context, String action) {
        alarmManager = null;
        receiver = null;
        pendingAlarms = new SparseArray<PendingAlarm>();

        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();

        this.action = action;
        // Must run last, because registration needs both the receiver and the action set above. No
        // handler is passed, so onReceive runs on the main thread.
        registerReceiver();
    }

    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676859L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        // Cancels only the system alarms. The entries stay in pendingAlarms, so isScheduled keeps
        // returning true and cancel(id) still finds them.
        for (int i = 0; i < pendingAlarms.size(); i++) {
            PendingAlarm pendingAlarm = pendingAlarms.valueAt(i);
            alarmManager.cancel(pendingAlarm.pendingIntent);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676859L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback throws before anything is scheduled. On M and later, and on KitKat through
     * Lollipop, the system call arms a single firing, and the receiver re-arms it after each
     * broadcast. Below KitKat, setRepeating makes the system repeat it. Example: initialDelay 5000
     * and interval 60000 give a first broadcast about 5 s after the call, then one every 60000 ms
     * from each firing.
     */
    public void scheduleRepeating(int alarmId, long initialDelay, long interval, boolean alwaysWake, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676859L) {
                System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, alarmId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is the alarm id and FLAG_UPDATE_CURRENT is set, so scheduling an
            // existing id reuses its PendingIntent with updated extras. The new alarm replaces the
            // old one in AlarmManager.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long alarmTimeMs = System.currentTimeMillis() + initialDelay;
            int alarmType = alwaysWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTimeMs, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Here interval is the window length, so the first firing may come anywhere from
                // alarmTimeMs to alarmTimeMs + interval.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, alarmTimeMs, interval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTimeMs, interval, pendingIntent);
            }

            // Stored only after the system call succeeded. If that call throws, the catch below
            // leaves no entry and isScheduled stays false.
            pendingAlarms.put(alarmId, new PendingAlarm(pendingIntent, callback, true, alarmType, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676859L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isScheduled(int alarmId) {
        long startTime = System.currentTimeMillis();
        boolean scheduled = pendingAlarms.get(alarmId) != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676859L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return scheduled;
    }

    public void cancel(int alarmId) {
        long startTime = System.currentTimeMillis();
        // An unknown id does nothing.
        PendingAlarm pendingAlarm = pendingAlarms.get(alarmId);

        if (pendingAlarm != null) {
            alarmManager.cancel(pendingAlarm.pendingIntent);
            pendingAlarms.remove(alarmId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676859L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * alwaysWake picks RTC_WAKEUP, which wakes the device, or RTC, which waits until the device is
     * awake. On KitKat and later, set() lets the system defer delivery.
     */
    public void scheduleOnce(int alarmId, long delay, boolean alwaysWake, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676859L) {
                System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, alarmId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long alarmTimeMs = System.currentTimeMillis() + delay;
            int alarmType = alwaysWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(alarmType, alarmTimeMs, pendingIntent);

            // Type 0 and interval 0 are placeholders; the receiver reads interval only for
            // repeating entries.
            pendingAlarms.put(alarmId, new PendingAlarm(pendingIntent, callback, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676859L) {
            System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Record of one scheduled alarm. The receiver needs pendingIntent and interval to re-arm a
     * repeating alarm and callback to notify.
     */
    public class PendingAlarm {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int alarmType; // AlarmManager.RTC_WAKEUP or AlarmManager.RTC
        public long interval;

        public PendingAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int alarmType, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.interval = interval;
        }
    }

    /**
     * Receives the id, so one callback can serve several alarms.
     */
    public interface AlarmCallback {
        void onAlarm(int alarmId);
    }

    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String receivedAction = intent.getAction();

            // Ignores any action other than this scheduler's, even though the same receiver class
            // could be registered elsewhere.
            if (action.equals(receivedAction)) {
                int alarmId = intent.getIntExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                PendingAlarm pending_alarm = pendingAlarms.get(alarmId);

                if (pending_alarm != null) {
                    if (!pending_alarm.repeating) {
                        // Removed before the callback runs, so inside onAlarm isScheduled is false
                        // and the callback can schedule the same id again.
                        pendingAlarms.remove(alarmId);
                    } else {
                        try {
                            // Re-arms the next firing from the current time, so drift does not
                            // build up from the first alarm. Below KitKat nothing is done here
                            // because setRepeating already repeats.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + pending_alarm.interval, pending_alarm.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + pending_alarm.interval, pending_alarm.interval, pending_alarm.pendingIntent);
                            }
                        } catch (Throwable throwable) {
                            // rescheduling is best-effort
                        }
                    }
                    // Runs for both kinds after the map is updated, and even if re-arming failed.
                    // An exception from the callback propagates out of onReceive.
                    pending_alarm.callback.onAlarm(alarmId);
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676858L) {
                System.out.println(endTime - startTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
