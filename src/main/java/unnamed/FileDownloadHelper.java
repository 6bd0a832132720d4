/*
 * Reads download state from FileDownloaderProxy and starts a foreground notification. When the
 * proxy is connected, each method calls it directly; otherwise it posts a ValueTask through
 * runAndWait and blocks until the task runs or the wait times out. TaskRunnable carries the task
 * and a done flag guarded by its own monitor, which both the posting thread and the running thread
 * share. Calls that reach the wait throw on the main thread.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class FileDownloadHelper {

    /**
     * The caller holds the runnable's monitor while posting, so a run on another thread blocks in
     * run until wait releases the monitor, and its notifyAll cannot arrive before the wait starts.
     * If postTask runs the task on this thread, the reentrant monitor lets it finish, and done is
     * already true.
     */
    private void runAndWait(ValueTask task) {
        TaskRunnable runnable = new TaskRunnable(task);
        synchronized (runnable) {
            FileDownloaderProxy.getInstance().postTask(DownloadHelper.getAppContext(), runnable);

            if (!runnable.isDone()) {
                final Thread currentThread = Thread.currentThread();
                final Thread mainThread = Looper.getMainLooper().getThread();
                boolean isMainThread = currentThread == mainThread;

                if (isMainThread) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }

                // This is a single timed wait of 200000 ms (200 seconds). On timeout or
                // interruption the method returns whether or not the task ran, and the caller then
                // reads the task's default field value, such as 0.
                try {
                    //noinspection WaitNotInLoop
                    runnable.wait(200000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public long getLongFromService(final int fileId) {
        if (FileDownloaderProxy.getInstance().isConnected()) {
            return FileDownloaderProxy.getInstance().getDownloadedBytes(fileId);
        }

        ValueTask task = new ValueTask() {

            private long value;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void execute() {
                value = FileDownloaderProxy.getInstance().getDownloadedBytes(fileId);
            }

        };

        runAndWait(task);

        // getValue boxes the long field, so the cast to Long and the unboxing on return recover
        // it.
        return (Long) task.getValue();
    }

    public byte getFileStatus(final int fileId, final String path) {
        if (FileDownloaderProxy.getInstance().isConnected()) {
            return FileDownloaderProxy.getInstance()
                    .getStatus(fileId);
        }

        // An existing file at path yields -3 without asking the service.
        if (path != null && new File(path).exists()) {
            return -3;
        }

        ValueTask task = new ValueTask() {

            private byte value;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void execute() {
                value = FileDownloaderProxy.getInstance().getStatus(fileId);
            }

        };

        runAndWait(task);

        return (Byte) task.getValue();
    }

    public long getLongValue(final int fileId) {
        if (FileDownloaderProxy.getInstance().isConnected()) {
            return FileDownloaderProxy.getInstance().getTotalBytes(fileId);
        }

        ValueTask task = new ValueTask() {

            private long value;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void execute() {
                value = FileDownloaderProxy.getInstance().getTotalBytes(fileId);
            }

        };

        runAndWait(task);

        return (Long) task.getValue();
    }

    public void notifyService(final int fileId, final Notification notification) {
        if (FileDownloaderProxy.getInstance().isConnected()) {
            FileDownloaderProxy.getInstance().startForeground(fileId, notification);
            return;
        }

        ValueTask task = new ValueTask() {

            @Override
            public void execute() {
                FileDownloaderProxy.getInstance().startForeground(fileId, notification);
            }

            @Override
            public Object getValue() {
                return null;
            }

        };

        runAndWait(task);
    }


    public static class TaskRunnable implements Runnable {

        private final ValueTask task;

        /**
         * Written in run and read by isDone, both under this object's monitor in the shown code.
         */
        private boolean done;

        public TaskRunnable(ValueTask task) {
            this.done = false;
            this.task = task;
        }

        public boolean isDone() {
            return done;
        }

        @Override
        public void run() {
            synchronized (this) {
                task.execute();
                done = true;
                notifyAll();
            }

        }

    }

    public interface ValueTask {

        void execute();

        Object getValue();

    }

}
