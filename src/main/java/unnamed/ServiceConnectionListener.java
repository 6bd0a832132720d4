/*
 * Turns FileDownloader's event listener into onConnected and onDisconnected hooks for
 * download-service connection changes, remembering the last status reported.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ServiceConnectionListener extends IDownloadListener {

    /**
     * Null until the first connection event arrives.
     */
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }
    
    public abstract void onConnected();

    public abstract void onDisconnected();

    @Override
    public boolean callback(IDownloadEvent event) {
        if (!(event instanceof DownloadServiceConnectChangedEvent)) {
            return false;
        }

        DownloadServiceConnectChangedEvent disconnectChangedEvent = (DownloadServiceConnectChangedEvent) event;
        // The status is stored before a hook runs, so getConnectStatus inside a hook already
        // returns the new value; any status other than connected goes to onDisconnected.
        this.connectStatus = disconnectChangedEvent.getStatus();


        if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
            onConnected();
        } else {
            onDisconnected();
        }

        // Returns false for every event, matched or not.
        return false;
    }
}
