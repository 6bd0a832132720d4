/*
 * Measures how long a session of one chosen activity runs and counts sessions per day of the year,
 * keeping the count and its day in a SharedPrefsStore. The constructor loads that state. The first
 * start of the target activity creates a PeriodicRunner with a FlushTask. Each flush computes the
 * elapsed time, saves the state and posts a JsonReportTask. It then posts sessionTask to the main
 * thread, which resets the timing fields. Resume in mode 0 marks the session for stopping and
 * ticks the runner, and stopping the target activity adds one to the day's count and saves it.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
    public static final String TAG;
    /**
     * Built in the constructor to call onTimerFire. FlushTask posts it to the main thread after
     * each flush, so resetTimer runs only after the flush has read the elapsed time.
     */
    private final Runnable sessionTask;
    /**
     * Elapsed milliseconds last computed from startTime. resetTimer sets it back to 0.
     */
    private long sessionMillis;
    /**
     * Set by onActivityResumed in mode 0. The next resetTimer clears it and zeroes startTime
     * instead of restarting the clock.
     */
    private boolean pendingStop;
    private SharedPrefsStore store;
    /**
     * Zero means no session is running. onActivityStarted uses this to decide between refreshing
     * the elapsed time and starting a new session.
     */
    private long startTime;

    /**
     * Sessions counted for lastDayOfYear. It is persisted by saveState.
     */
    private int dayCount;

    // Day of year (Calendar field 6) that dayCount belongs to
    private int lastDayOfYear;
    /**
     * Null until the target activity first starts. hasTimer gates the start and resume handling on
     * it.
     */
    private PeriodicRunner timer;
    /**
     * Canonical class name that isTargetActivity compares against.
     */
    private final String targetActivity;

    /**
     * Runs on the main thread through sessionTask. It logs, then restarts or ends the timing.
     */
    private void onTimerFire() {
        long st=System.currentTimeMillis();
        LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[0],new byte[0]));
        resetTimer();
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * On the same day the count rises only when asked. On a new day it restarts at 1 even without
     * increment. Example: lastDayOfYear=40 and dayCount=3 with today 40 and increment gives 4;
     * with today 41 it gives dayCount=1 and lastDayOfYear=41.
     */
    private void updateDayCount(boolean increment) {
        long st=System.currentTimeMillis();
        int today = Calendar.getInstance().get(6);
        if (lastDayOfYear == today) {
            if (increment) dayCount++;
        } else {
            dayCount = 1;
            lastDayOfYear = today;
        }
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676279L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * Substring match against each entry. With the array initialised empty, the loop never runs
     * and the result is false.
     */
    private boolean isIgnored(String name) {
        long st=System.currentTimeMillis();
        for (String ignoreSubstr : IGNORED_ACTIVITIES) {
            if (name.contains(ignoreSubstr)) {
                long ed=System.currentTimeMillis()-st;
                if(ed>1708675676280L){
                    System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
                }
                return true;
            }
        }
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }return false;
    }

    /**
     * Wall-clock milliseconds since startTime. When startTime is 0, the result equals the current
     * time itself.
     */
    private long computeElapsed() {
        long st=System.currentTimeMillis();
        long l = System.currentTimeMillis() - this.startTime;
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
        return l;
    }

    /**
     * Opens the store and reads the count and its day. If the stored day is not today, the count
     * becomes 0 for today, but only in memory until saveState runs.
     */
    private void loadState() {
        long st=System.currentTimeMillis();
        store = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[0],new byte[0]));
        dayCount = store.getInt(StringDecryptor.decode(new byte[0],new byte[0]));
        lastDayOfYear = store.getInt(StringDecryptor.decode(new byte[0],new byte[0]));
        int today = Calendar.getInstance().get(6);
        if (lastDayOfYear != today) {
            dayCount = 0;
            lastDayOfYear = today;
        }
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676279L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * Needs store, which loadState sets in the constructor. It writes the count and the day
     * together so they stay paired.
     */
    private void saveState() {
        long st=System.currentTimeMillis();
        store.putInt(StringDecryptor.decode(new byte[0],new byte[0]), dayCount);
        store.putInt(StringDecryptor.decode(new byte[0],new byte[0]), lastDayOfYear);
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676279L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * The activity's class must have a canonical name, because equals is called on it.
     */
    private boolean isTargetActivity(Activity activity) {
        long st=System.currentTimeMillis();
        boolean equals = activity.getClass().getCanonicalName().equals(targetActivity);
        long k=System.currentTimeMillis()-st;
        if(k>1708675676280L){
            System.out.println(k+StringDecryptor.decode(new byte[0],new byte[0]));
        }
        return equals;
    }

    /**
     * Integer division truncates, so 125900 ms gives 125.
     */
    private int getElapsedSeconds() {
        long st=System.currentTimeMillis();
        int i = (int) (sessionMillis / 1000);
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
        return i;
    }

    /**
     * With pendingStop, startTime becomes 0 so the next onActivityStarted begins a fresh session.
     * Otherwise a new interval starts now. Either way the elapsed time is cleared.
     */
    private void resetTimer() {
        long st=System.currentTimeMillis();
        if (pendingStop) {
            pendingStop = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        sessionMillis = 0;
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * The runner is created only once, on the first start of the target activity. After that, a
     * running session just refreshes sessionMillis. With no session running, a start from any
     * activity whose name is not ignored sets startTime and starts the runner.
     */
    public void onActivityStarted(Activity activity, int mode) {
        long st=System.currentTimeMillis();
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicRunner();
            // Passes the task with 60000 and 180000 as longs.
            timer.schedule(new FlushTask(), (long) MIN_DELAY_MS, (long) MAX_DELAY_MS);
            LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[0],new byte[0]));
        }
        if (hasTimer()) {
            LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[0],new byte[0]));
            if (startTime != 0) {
                sessionMillis = computeElapsed();
                LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[0],new byte[0]) + getElapsedSeconds() + StringDecryptor.decode(new byte[0],new byte[0]));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                if (!isIgnored(simpleName)) {
                    startTime = System.currentTimeMillis();
                    if (timer != null) timer.start();
                    LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[0],new byte[0]));
                } else {
                    LogUtil3.warn(TAG, StringDecryptor.decode(new byte[0],new byte[0]) + simpleName);
                }
            }
        }
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * Without a runner nothing happens. Otherwise the elapsed time is refreshed. Mode 0 then
     * returns early for ignored names, or else sets pendingStop and ticks the runner. Other modes
     * only log.
     */
    public void onActivityResumed(Activity activity, int mode) {
        long st=System.currentTimeMillis();
        if (!hasTimer()) {
            long ed=System.currentTimeMillis()-st;
            if(ed>1708675676280L){
                System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
            }
            return;
        }
        sessionMillis = computeElapsed();
        if (mode == 0) {
            String simpleName = activity.getClass().getSimpleName();
            if (isIgnored(simpleName)) {
                LogUtil3.warn(TAG, StringDecryptor.decode(new byte[0],new byte[0]) + activity.getClass().getSimpleName());
                long ed=System.currentTimeMillis()-st;
                if(ed>1708675676280L){
                    System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
                }
                return;
            }
            LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[0],new byte[0]));
            pendingStop = true;
            timer.tick();
        }
        LogUtil3.infoSimple(TAG, StringDecryptor.decode(new byte[0],new byte[0]) + getElapsedSeconds() + StringDecryptor.decode(new byte[0],new byte[0]));
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * Only the target activity counts. Each stop adds one session to today's count, or starts a
     * new day at 1, and saves.
     */
    public void onActivityStopped(Activity activity) {
        long st=System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long ed=System.currentTimeMillis()-st;
            if(ed>1708675676279L){
                System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
            }
            return;
        }
        updateDayCount(true);
        saveState();
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676279L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }


    private boolean hasTimer() {
        long st=System.currentTimeMillis();
        boolean j = timer != null;
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
        return j;
    }



    /**
     * The private constructor lets only SessionTracker create it. Its run flushes on the runner's
     * thread, then hands the reset to the main thread.
     */
    public class FlushTask implements Runnable {

        private FlushTask() {}

        @Override
        public void run() {
            long st=System.currentTimeMillis();
            flushSessionFor(SessionTracker.this);
            HandlerUtils.postToMainThread(getSessionTask(SessionTracker.this));
            long ed=System.currentTimeMillis()-st;
            if(ed>1708675676279L){
                System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
            }
        }
    }






    /**
     * Static accessor through which FlushTask reads the private sessionTask.
     */
    public static Runnable getSessionTask(SessionTracker sessionTracker) {
        long st=System.currentTimeMillis();
        Runnable sessionTask = sessionTracker.sessionTask;
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
        return sessionTask;
    }

    /**
     * Static entry through which FlushTask reaches the private flushSession.
     */
    public static void flushSessionFor(SessionTracker sessionTracker) {
        long st=System.currentTimeMillis();
        sessionTracker.flushSession();
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * Order matters here. The elapsed time is read before the report is built, and the day rolls
     * over without incrementing, so a flush never adds a session. The report carries the elapsed
     * milliseconds and the count, and timing is reset later by sessionTask.
     */
    private void flushSession() {
        long st=System.currentTimeMillis();
        sessionMillis = computeElapsed();
        updateDayCount(false);
        saveState();
        TaskExecutor.post(new JsonReportTask(sessionMillis, dayCount));
        long ed=System.currentTimeMillis()-st;
        if(ed>1708675676280L){
            System.out.println(ed+StringDecryptor.decode(new byte[0],new byte[0]));
        }
    }

    /**
     * loadState runs last and obtains its context from SdkFacade.getAppContext, so that context
     * must be available when the tracker is constructed.
     */
    public SessionTracker(String str) {
        this.targetActivity = str;
        this.sessionTask = () -> {
            SessionTracker.this.onTimerFire();
        };
        this.startTime = 0;
        this.sessionMillis = 0;
        this.pendingStop = false;
        loadState();
    }













    static {
        TAG = StringDecryptor.decode(new byte[0],new byte[0]);

        PREFS_KEY = StringDecryptor.decode(new byte[0],new byte[0]);

        SESSION_KEY = StringDecryptor.decode(new byte[0],new byte[0]);

        // Empty, so isIgnored rejects no activity name.
        IGNORED_ACTIVITIES = new String[0];
    }



    /**
     * Passed to PeriodicRunner.schedule as the two timing arguments.
     */
    private static final int MIN_DELAY_MS = 60000;
    private static final int MAX_DELAY_MS = 180000;
    public static final String PREFS_KEY;
    public static final String SESSION_KEY;
    public static final String[] IGNORED_ACTIVITIES;



}
