package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class FileDownloadHelper {

    private void runAndWait(ValueTask task) {
        TaskRunnable runnable = new TaskRunnable(task);
        synchronized (runnable) {
            DownloadServiceProxy.getImpl().bindService(runnable);

            if (!runnable.isDone()) {
                final Thread currentThread = Thread.currentThread();
                final Thread mainThread = Looper.getMainLooper().getThread();
                boolean isMainThread = currentThread == mainThread;

                if (isMainThread) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }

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
        if (DownloadServiceProxy.getImpl().isConnected()) {
            return DownloadServiceProxy.getImpl().getSoFar(fileId);
        }

        ValueTask task = new ValueTask() {

            private long value;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void execute() {
                value = DownloadServiceProxy.getImpl().getSoFar(fileId);
            }

        };

        runAndWait(task);

        return (Long) task.getValue();
    }

    public byte getFileStatus(final int fileId, final String path) {
        if (DownloadServiceProxy.getImpl().isConnected()) {
            return DownloadServiceProxy.getImpl()
                    .getStatus(fileId, path);
        }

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
                value = DownloadServiceProxy.getImpl().getStatus(fileId, path);
            }

        };

        runAndWait(task);

        return (Byte) task.getValue();
    }

    public long getLongValue(final int fileId) {
        if (DownloadServiceProxy.getImpl().isConnected()) {
            return DownloadServiceProxy.getImpl().getTotal(fileId);
        }

        ValueTask task = new ValueTask() {

            private long value;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void execute() {
                value = DownloadServiceProxy.getImpl().getTotal(fileId);
            }

        };

        runAndWait(task);

        return (Long) task.getValue();
    }

    public void notifyService(final int fileId, final Notification notification) {
        if (DownloadServiceProxy.getImpl().isConnected()) {
            DownloadServiceProxy.getImpl().startForeground(fileId, notification);
            return;
        }

        ValueTask task = new ValueTask() {

            @Override
            public void execute() {
                DownloadServiceProxy.getImpl().startForeground(fileId, notification);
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
