/*
 * Builds analytics events as JSONObjects, sends each through SensorsTracker.trackEvent, and
 * records in currentStage the stage number the last report set. Every event starts from
 * createEvent, which adds an action string, a numeric code and the cached isConsentGranted value.
 * The attach helpers then add a value chosen from device and ad checks, durations since the
 * recorded start times, the referrer, and the time since the last app-state report. Timestamps and
 * the referrer sit in static fields that are written once by the mark methods and setReferrer.
 * AtomicBoolean flags make several reports one-shot, and reportAppState holds back until
 * reportForeground has run.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every caller in the process shares one set of timestamps, flags and
 * currentStage.
 */
public class EventTracker3 {
    public static final String eventKeyTwo  = StringDecryptor.decode(new byte[]{},new byte[]{});
    public static final String eventKeyOne  = StringDecryptor.decode(new byte[]{},new byte[]{});
    /**
     * The first non-empty value passed to setReferrer is kept for the rest of the process, and
     * attachReferrer adds it to events.
     */
    public static String referrerValue = "";
    /**
     * Starts at 0 and is raised only by the report methods; the warning reports compare it against
     * STAGE_1_0, STAGE_7_0 and STAGE_8_0 to decide whether to send.
     */
    public static float currentStage;
    /**
     * Null means isConsentGranted has not yet read AppConfig; after the first read, or after
     * resetCachedFlagValue, the stored value is reused.
     */
    public static Boolean cachedFlag;

    public static final float STAGE_4_1 = 4.1f;
    public static final float STAGE_1_0 = 1.0f;

    /**
     * Set by reportAppState; attachElapsedSinceStart measures from it and skips the field while it
     * is still 0.
     */
    public static long lastEventMillis = 0;
    /**
     * Set once by markResume; reportAppState adds the time since this moment when it is non-zero.
     */
    public static long resumeMillis = 0;

    /**
     * Set by the first reportForeground call; reportAppState does nothing but defer until this is
     * true.
     */
    public static final AtomicBoolean initFlag = new AtomicBoolean(false);
    /**
     * Lets the code 7 state event go out at most once, even when reportAppState is reached from
     * several callers.
     */
    public static final AtomicBoolean stopFlag = new AtomicBoolean(false);
    /**
     * Shared by reportWarning and reportWarningSeven, so at most one warning event is sent across
     * both methods.
     */
    public static final AtomicBoolean reportFlag = new AtomicBoolean(false);
    public static final float STAGE_5_1 = 5.1f;
    public static final float STAGE_2_12 = 2.12f;
    public static final float STAGE_2_2 = 2.2f;
    public static final float STAGE_4_2 = 4.2f;
    public static final float STAGE_4_3 = 4.3f;
    /**
     * Shared by reportMerge, mergeAndReport and mergeAndReportAlt; only the first of them to run
     * sends its code 4 event and sets its stage.
     */
    public static final AtomicBoolean mergeFlag = new AtomicBoolean(false);
    /**
     * Shared by reportStage5A and reportStage5B, so only one code 5 event is sent.
     */
    public static final AtomicBoolean resumeFlag = new AtomicBoolean(false);
    public static final float STAGE_2_21 = 2.21f;
    public static final float STAGE_2_0 = 2.0f;
    public static final float STAGE_2_1 = 2.1f;
    public static final float STAGE_2_42 = 2.42f;
    public static final float STAGE_2_3 = 2.3f;
    public static final float STAGE_2_4 = 2.4f;
    public static final float STAGE_2_41 = 2.41f;
    public static final float STAGE_2_5 = 2.5f;

    public static final float STAGE_8_0 = 8.0f;
    public static final float STAGE_6_0 = 6.0f;
    public static final float STAGE_9_0 = 9.0f;
    /**
     * Makes reportInstallState one-shot, which also means markSecondStart is reached from it at
     * most once.
     */
    public static final AtomicBoolean pauseFlag = new AtomicBoolean(false);
    public static final float STAGE_2_32 = 2.32f;
    public static final float STAGE_2_31 = 2.31f;
    public static final float STAGE_10_0 = 10.0f;
    public static final float STAGE_5_2 = 5.2f;
    public static final float STAGE_7_0 = 7.0f;
    public static final AtomicBoolean finishFlag = new AtomicBoolean(false);
    /**
     * Zero until markFirstStart runs; attachDurations always subtracts it, so durations are only
     * meaningful after that call.
     */
    public static long firstStartMillisValue = 0;
    public static long secondStartMillis     = 0;
    /**
     * Records that reportAppState was requested before reportForeground ran, so that
     * reportForeground can send the pending state event itself.
     */
    public static final AtomicBoolean startedFlag   = new AtomicBoolean(false);
    public static final float STAGE_2_52 = 2.52f;
    public static final float STAGE_2_51 = 2.51f;
    public static final float STAGE_2_11 = 2.11f;
    public static final float STAGE_3_0 = 3.0f;
    public static final float STAGE_2_22 = 2.22f;

    /**
     * Sends a code 50 event whose key field comes from putNonEmptyStrings; the value field is
     * omitted because the empty string is skipped.
     */
    public static void reportStartup() {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 50);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_2_2;
    }

    /**
     * The value depends first on DeviceEnvironment.isDeviceSuspicious and, only for devices that
     * are not flagged, on AppConfig.shouldShowAd, giving one of three decoded strings. A
     * JSONException is printed and the event is left without the field.
     */
    public static void attachNetworkType(@NonNull JSONObject e) {
        if (e == null) {
            return;
        }
        String networkType;
        boolean isSimulator = DeviceEnvironment.isDeviceSuspicious(DeviceAppUtils.getApplication());
        if (isSimulator) {
            networkType = StringDecryptor.decode(new byte[]{},new byte[]{});
        } else {
            AppConfig environment = AppConfig.getInstance();
            if (environment.shouldShowAd()) {
                networkType = StringDecryptor.decode(new byte[]{},new byte[]{});
            } else {
                networkType = StringDecryptor.decode(new byte[]{},new byte[]{});
            }
        }
        try {
            e.put(StringDecryptor.decode(new byte[]{},new byte[]{}), networkType);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The first field is always written as now minus firstStartMillisValue. The second is written
     * only after markSecondStart has run; for example, with starts at 1000 and 4000 and now at
     * 9000, the fields are 8000 and 5000.
     */
    public static void attachDurations(@NonNull JSONObject event) {
        if (event == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), now - firstStartMillisValue);
            if (secondStartMillis > 0) {
                event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), now - secondStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportStage2() {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 2);
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_2_0;
    }

    /**
     * Each report begins here, so every event carries the action, the code and the
     * isConsentGranted result. If a put throws, the exception is printed and the partly filled
     * object is still returned.
     */
    @NonNull
    public static JSONObject createEvent(@NonNull String action, int num) {
        JSONObject json =  new JSONObject();
        try {
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), action);
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), num);
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), isConsentGranted());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Adds the time since the last reportAppState call; until that method has sent its event,
     * lastEventMillis is 0 and nothing is added.
     */
    public static void attachElapsedSinceStart(@NonNull JSONObject obj) {
        if (obj  == null) {
            return;
        }
        try {
            if (lastEventMillis > 0) {
                obj.put(StringDecryptor.decode(new byte[]{},new byte[]{}), System.currentTimeMillis() - lastEventMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same code 50 event shape as reportStartup, but it moves currentStage to 2.5.
     */
    public static void reportStage50B() {
        JSONObject createdEvent = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 50);
        putNonEmptyStrings(createdEvent, StringDecryptor.decode(new byte[]{},new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), createdEvent);
        currentStage = STAGE_2_5;
    }

    /**
     * All stop paths, including the deferred one from reportForeground, go through this method to
     * reportAppState.
     */
    private static void onAppStop() {
        reportAppState();
    }

    public static void stopTracking() {
        onAppStop();
    }

    /**
     * Example order: reportAppState is called first and only sets startedFlag. Later
     * reportForeground sends code 6, calls markResume and then calls back here. This time both
     * flags pass, so one code 7 event is sent with the time since resume.
     */
    public static void reportAppState() {
        // Until reportForeground has run, only remember that this report is pending.
        if (!initFlag.get()) {
            startedFlag.set(true);
            return;
        }
        // The compareAndSet lets only the first caller past initFlag send the event; later calls
        // return without touching lastEventMillis.
        if (!stopFlag.compareAndSet(false, true)) {
            return;
        }
        // Stamped before the event is built, so later warnings measure from this report.
        lastEventMillis = System.currentTimeMillis();

        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 7);

        attachNetworkType(event);

        try {
            if (resumeMillis > 0) {
                event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), System.currentTimeMillis() - resumeMillis);
            }
            attachReferrer(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_7_0;
    }

    /**
     * The compareAndSet lets only the first call through. startedFlag is read before anything is
     * sent, so the code 6 event records whether a state report was already waiting.
     */
    public static void reportForeground() {
        if (!initFlag.compareAndSet(false, true)) {
            return;
        }
        final boolean flagValue = startedFlag.get();

        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 6);

        attachNetworkType(event);
        try {
            event.put(StringDecryptor.decode(new byte[]{},new byte[]{}),flagValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_6_0;
        // markResume has to run before the deferred stop below, because reportAppState reads
        // resumeMillis to compute its duration field.
        markResume();

        // Sends the state report that reportAppState deferred while initFlag was still false.
        if (flagValue) {
            onAppStop();
        }
    }

    /**
     * The boolean picks one of two fixed decoded strings as the value field, and also picks the
     * stage, 2.51 for true or 2.52 for false.
     */
    public static void reportStage51A(boolean status) {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 51);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), status? StringDecryptor.decode(new byte[]{-56, -94, -72, -34, -68, -73}, new byte[]{}) : StringDecryptor.decode(new byte[]{-53, -71, -90, -33, -125, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = status? STAGE_2_51 : STAGE_2_52;
    }

    /**
     * Only the first call records a time; later calls leave resumeMillis unchanged.
     */
    public static void markResume() {
        if(resumeMillis == 0) {
            resumeMillis = System.currentTimeMillis();
            StringDecryptor.decode(new byte[]{},new byte[]{});
            String resumeMillisStr = StringDecryptor.decode(new byte[]{},new byte[]{}) + resumeMillis;
        }
    }

    /**
     * Sends code 3 with the boolean, sets the stage to 3.0 and starts the second duration clock
     * used by attachDurations.
     */
    public static void reportInstallState(boolean isInstalled) {
        if (!pauseFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 3);
        try {
            event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), isInstalled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_3_0;
        markSecondStart();
    }

    /**
     * Each argument goes under its own decoded key and is skipped when null or empty. With an
     * empty value only the key field is written, as the code 50 reports rely on.
     */
    public static void putNonEmptyStrings(@NonNull JSONObject event, @NonNull String key, String value) {
        if (event  == null) {
            return;
        }
        try{
            if(!TextUtils.isEmpty(key)) {
                event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), key);
            }
            if(!TextUtils.isEmpty(value)) {
                event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields from data overwrite the fields of the same name that createEvent wrote, and the
     * durations are added after the copy.
     */
    public static void reportMerge(JSONObject data) {
        if (!mergeFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject createdEvent = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 4);
        copyAllKeys(createdEvent, data);
        attachDurations(createdEvent);
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), createdEvent);
        currentStage = STAGE_4_1;
    }

    /**
     * Sends the same code 50 event as the other stage-two reports and sets the stage to 2.3;
     * cachedFlag is not touched.
     */
    public static void resetCachedFlag() {
        JSONObject createdEvent = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 50);
        putNonEmptyStrings(createdEvent, StringDecryptor.decode(new byte[]{},new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), createdEvent);
        currentStage = 2.3f;
    }

    /**
     * Sends code 10 only while the stage is at least 1.0 and below 8.0, and only if no warning has
     * gone out yet. For example, at stage 7.0 this sends, while reportWarningSeven would return.
     */
    public static void reportWarning(@NonNull String errorMessage) {
        if(currentStage < STAGE_1_0) {
            return;
        }
        if (currentStage < STAGE_8_0) {
            if (!reportFlag.compareAndSet(false, true)) {
                return;
            }

            JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 10);
            attachDurations(event);
            try {
                event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            attachReferrer(event);
            attachElapsedSinceStart(event);
            SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        }
    }

    /**
     * Because the value is no longer null, isConsentGranted returns false from now on and does not
     * read AppConfig again.
     */
    public static void resetCachedFlagValue() {
        cachedFlag = Boolean.FALSE;
    }

    /**
     * Only the first call records a time, so attachDurations always measures from the earliest
     * start.
     */
    public static void markFirstStart() {
        if(firstStartMillisValue == 0) {
            firstStartMillisValue = System.currentTimeMillis();
            StringDecryptor.decode(new byte[]{},new byte[]{});
            String firstStartMillisStr = StringDecryptor.decode(new byte[]{},new byte[]{}) + firstStartMillisValue;
        }
    }

    /**
     * An already stored referrer blocks any later value, and a null or empty argument never
     * replaces the empty default.
     */
    public static void setReferrer(String referrer) {
        if (!TextUtils.isEmpty(referrerValue)) {
            return;
        }
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        referrerValue = referrer;
    }

    /**
     * Sends code 5 only if reportStage5B has not already run, and sets the stage to 5.1.
     */
    public static void reportStage5A(boolean isTrue) {
        if (!resumeFlag.compareAndSet(false, true)) {
            return;
        }

        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 5);
        attachDurations(event);
        try {
            event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), isTrue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = 5.1f;
    }

    /**
     * Copies each top-level key, replacing existing ones in dest. Any exception ends the loop
     * silently, leaving the keys copied so far.
     */
    public static void copyAllKeys(JSONObject dest, JSONObject src) {
        if (dest == null || src == null) {
            return;
        }
        try{
            Iterator<String> iter = src.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                dest.put(key, src.get(key));
            }
        }catch (Exception e){}
    }

    /**
     * Sets the stage to 1.0, the lowest value at which the warning reports can send.
     */
    public static void reportStage1() {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 1);
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_1_0;
    }

    /**
     * Same event as reportStage51A, but the stage becomes 2.21 or 2.22.
     */
    public static void reportStage51B(boolean yes) {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 51);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), yes? StringDecryptor.decode(new byte[]{-56, -94, -72, -34, -68, -73}, new byte[]{}) : StringDecryptor.decode(new byte[]{-53, -71, -90, -33, -125, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = yes? 2.21f : 2.22f;
    }

    /**
     * Shares resumeFlag with reportStage5A, so only one of the two sends; this one sets the stage
     * to 5.2.
     */
    public static void reportStage5B(boolean isTrue) {
        if (!resumeFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 5);
        attachDurations(event);
        try {
            event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), isTrue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_5_2;
    }

    /**
     * Same event as reportStage51A, but the stage becomes 2.41 or 2.42.
     */
    public static void reportStage51C(boolean enabled) {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 51);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), enabled? StringDecryptor.decode(new byte[]{-56, -94, -72, -34, -68, -73}, new byte[]{}) : StringDecryptor.decode(new byte[]{-53, -71, -90, -33, -125, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = enabled? STAGE_2_41 : STAGE_2_42;
    }

    /**
     * First call only; reached through reportInstallState, and it enables the second field in
     * attachDurations.
     */
    public static void markSecondStart() {
        if(secondStartMillis == 0) {
            secondStartMillis = System.currentTimeMillis();
            StringDecryptor.decode(new byte[]{},new byte[]{});
            String secondStartMillisStr = StringDecryptor.decode(new byte[]{},new byte[]{}) + secondStartMillis;
        }
    }

    /**
     * Code 50 event with an empty value, giving stage 2.1.
     */
    public static void reportStage21() {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 50);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = STAGE_2_1;
    }

    /**
     * Code 51 event whose stage becomes 2.11 for true or 2.12 for false.
     */
    public static void reportStage11(boolean b1) {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 51);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), b1? StringDecryptor.decode(new byte[]{-56, -94, -72, -34, -68, -73}, new byte[]{}) : StringDecryptor.decode(new byte[]{-53, -71, -90, -33, -125, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = b1? STAGE_2_11 : STAGE_2_12;
    }

    /**
     * Like reportWarning, but sends code 9 and only below stage 7.0, so the gate closes once
     * reportAppState has set the stage to 7.0.
     */
    public static void reportWarningSeven(@NonNull String message) {
        if(currentStage < STAGE_1_0) {
            return;
        }
        if (currentStage < STAGE_7_0) {
            if (!reportFlag.compareAndSet(false, true)) {
                return;
            }

            JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 9);
            attachDurations(event);
            try {
                event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            attachReferrer(event);
            attachElapsedSinceStart(event);
            SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        }
    }

    /**
     * Same as reportMerge apart from the final stage, 4.3.
     */
    public static void mergeAndReport(JSONObject data) {
        if (!mergeFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject Json4 = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 4);
        copyAllKeys(Json4, data);
        attachDurations(Json4);
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), Json4);
        currentStage = STAGE_4_3;
    }

    /**
     * Code 50 event with an empty value, giving stage 2.4.
     */
    public static void reportStage2C() {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 50);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), "");
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        currentStage = 2.4f;
    }

    /**
     * Goes through the same deferred, once-only path as stopTracking.
     */
    public static void stopOnce() {
        onAppStop();
    }

    /**
     * Same as reportMerge apart from the final stage, 4.2.
     */
    public static void mergeAndReportAlt(JSONObject data) {
        if (!mergeFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject json4 = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 4);
        copyAllKeys(json4, data);
        attachDurations(json4);
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), json4);
        currentStage = STAGE_4_2;
    }

    /**
     * Code 51 event whose stage becomes 2.31 for true or 2.32 for false.
     */
    public static void reportStage31(boolean eCheck) {
        JSONObject event = createEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), 51);
        putNonEmptyStrings(event, StringDecryptor.decode(new byte[]{},new byte[]{}), eCheck? StringDecryptor.decode(new byte[]{-56, -94, -72, -34, -68, -73}, new byte[]{}) : StringDecryptor.decode(new byte[]{-53, -71, -90, -33, -125, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecryptor.decode(new byte[]{},new byte[]{}), event);
        if (eCheck) {
            currentStage = STAGE_2_31;
        } else {
            currentStage = STAGE_2_32;
        }
    }

    /**
     * Skipped while no referrer has been stored, so events sent before setReferrer carry no
     * referrer field.
     */
    public static void attachReferrer(@NonNull JSONObject event) {
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(referrerValue)) {
            return;
        }
        try {
            event.put(StringDecryptor.decode(new byte[]{},new byte[]{}), referrerValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads AppConfig.isNewVersion once and caches the boxed result; createEvent calls this for
     * every event.
     */
    public static boolean isConsentGranted() {
        if (cachedFlag == null) {
            cachedFlag = AppConfig.getInstance().isNewVersion();
        }
        return cachedFlag;
    }
}
