/*
 * Routes download message snapshots from a single process-wide instance to one registered
 * listener. EmptyMarker2 snapshots go straight to the listener on the calling thread, while all
 * others pass through a FlowPool built around the same listener.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class FileMessageRouter {

    private volatile MessageListener fileDownloadMessageListener;

    private volatile FlowPool fileDownloadListenerHandler;

    public interface MessageListener {
        void onMessage(MessageSnapshot msg);
    }

    /**
     * The nested holder defers creating the instance until first access and relies on class
     * initialization to run that setup once.
     */
    public static final class Holder {
        private static final FileMessageRouter INSTANCE = new FileMessageRouter();

        public static FileMessageRouter getInstance() {
            return INSTANCE;
        }
    }

    public static FileMessageRouter getInstance() {
        return Holder.getInstance();
    }

    public void setListener(final MessageListener listener) {
        fileDownloadMessageListener = listener;
        // Clearing the listener also drops the pool, so later messages are discarded until a new
        // listener is set.
        if (listener == null) {
            fileDownloadListenerHandler = null;
        } else {
            fileDownloadListenerHandler = new FlowPool(5, listener);
        }
    }

    public void dispatch(final MessageSnapshot messageSnapshot) {
        if (messageSnapshot instanceof EmptyMarker2) {
            if (fileDownloadMessageListener != null) {
                fileDownloadMessageListener.onMessage(messageSnapshot);
            }
        } else if (fileDownloadListenerHandler != null) {
            fileDownloadListenerHandler.dispatch(messageSnapshot);
        }
    }
}
