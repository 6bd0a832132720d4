/*
 * A ContentObserver that forwards change notifications carrying a URI to one registered listener.
 * The Handler given to the constructor is passed to ContentObserver, which posts onChange on that
 * handler's thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriObserver extends ContentObserver {
    private UriChangeListener listener;

    public UriObserver(Handler handler) {
        super(handler);
    }

    public void setListener(UriChangeListener listener) {
        long startTime = System.currentTimeMillis();
        // Only one listener is kept; a later call replaces it.
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676857L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        // The base handling runs first, before the listener is told.
        super.onChange(selfChange, uri);
        // Changes that arrive before setListener, or that carry a null uri, are dropped, not
        // queued.
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675676857L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface UriChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
