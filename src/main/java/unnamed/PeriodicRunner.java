/*
 * Runs a caller-supplied Runnable over and over on an Android Handler. Until a first run has been
 * recorded, the first run waits initialDelay; after that, runs are spaced by repeatDelay. The
 * "loaded" flag is stored through SharedPrefsStore and read back in the constructor, so later
 * instances skip the initial delay. schedule stores the task and delays, then calls start, which
 * posts MSG_START or MSG_RESUME. Each MSG_TICK reposts itself, so the loop keeps going until stop
 * removes the pending tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PeriodicRunner {
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this runner, and every tick runs on that thread.
     */
    private Handler handler = new TickHandler();
    private SharedPrefsStore prefs;
	private long initialDelay, repeatDelay;
    private Runnable task;
    /**
     * True once a first run has been persisted; it chooses MSG_RESUME over MSG_START in start.
     */
    private boolean loaded;
    /**
     * Starts as true so the first start posts a message; later start calls do nothing until stop
     * sets it again.
     */
    private boolean stopped ;

    public PeriodicRunner() {

        prefs = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }));
        loaded = prefs.getBoolean(StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }), false);
        stopped = true;
    }


    public class TickHandler extends Handler {

        private TickHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();

            switch (msg.what) {
                // Drops any pending tick and counts a full repeatDelay again from now.
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, repeatDelay);
                    break;
                case MSG_START:
                    Message tick = Message.obtain();
                    tick.what = MSG_TICK;
                    // arg1 tags this tick with the initial delay so MSG_TICK can spot the first
                    // run. The cast truncates delays above Integer.MAX_VALUE. Repeat ticks carry
                    // arg1 0, so with initialDelay 0 every tick matches and markLoaded runs each
                    // time.
                    tick.arg1 = (int) initialDelay;
                    sendMessageDelayed(tick, initialDelay);
                    break;
                case MSG_RESUME:
                    // Used once loaded is true, so the initial delay is skipped and the first run
                    // comes after repeatDelay.
                    sendEmptyMessageDelayed(PeriodicRunner.MSG_TICK, repeatDelay);
                    break;
                case MSG_TICK:
                    // Executing our task
                    task.run();

                    // Marking our current task as executed
                    if (msg.arg1 == (int) initialDelay) {
                        markLoaded();
                    }

                    // Scheduling the next task in our desired delay
                    sendEmptyMessageDelayed(MSG_TICK, repeatDelay);
                    break;
            }

            long time = System.currentTimeMillis() - start;
            // Prints the elapsed milliseconds only above this fixed threshold. The same check
            // closes each method below.
            if (time > 1708675676283L) {
                System.out.println(time + StringDecryptor.decode(new byte[] {

                }, new byte[] {

                }));
            }
        }
    }

    /**
     * Sets the flag in memory for this instance and persists it, so new instances start in resume
     * mode.
     */
    private void markLoaded() {
        long start = System.currentTimeMillis();

        this.loaded = true;
        prefs.putBoolean(StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }) , true);
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }), StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }));

        long time = System.currentTimeMillis() - start;
        if (time > 1708675676284L) {
            System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    /**
     * The message is handled later on the handler's thread, where the task runs. A task must
     * already be set by then, or the tick throws a NullPointerException. schedule sets it before
     * calling this.
     */
    public void start() {
        long start = System.currentTimeMillis();

        if (stopped) {
            if (!loaded) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }), StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }));
        // Set even when the loop was already running, so repeated start calls never post a second
        // loop.
        stopped = false;

        long time = System.currentTimeMillis() - start;
        if (time > 1708675676284L) {
            System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    /**
     * Runs the task at once on the caller's thread, after cancelling the pending tick. It does not
     * restart the loop. A later start resumes with repeatDelay because loaded is then true.
     */
    public void tick() {
        long start = System.currentTimeMillis();

        stop();
        task.run();
        if (!loaded) {
            markLoaded();
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1708675676284L) {
            System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    public void stop() {
        long start = System.currentTimeMillis();

        // Removes only pending MSG_TICK messages. A MSG_START or MSG_RESUME not yet handled still
        // fires and posts a new tick.
        handler.removeMessages(MSG_TICK);
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }), StringDecryptor.decode(new byte[] {

        }, new byte[] {

        }));

        stopped = true;

        long time = System.currentTimeMillis() - start;
        if (time > 1708675676284L) {
            System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    /**
     * If the loop is already running, start does nothing. The running loop still picks up the new
     * task and repeatDelay at its next tick, because those fields are read when each tick is
     * handled.
     */
    public void schedule(Runnable task, long initialDelay, long repeatDelay) {
        long start = System.currentTimeMillis();

        this.task = task;
        this.initialDelay = initialDelay;
        this.repeatDelay = repeatDelay;
        start();

        long time = System.currentTimeMillis() - start;
        if (time > 1708675676284L) {
            System.out.println(time + StringDecryptor.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

}
