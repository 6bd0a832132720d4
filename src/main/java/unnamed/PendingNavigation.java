/*
 * A process-wide handoff slot for a pending route and a pending Callback6 result. The route is a
 * string paired with a WebViewHolder subclass. Each setter overwrites any earlier value. Each take
 * method returns the current value and clears the field, so a second take returns null until the
 * next set. Only creating the instance is synchronized; the two fields are plain.
 */
package unnamed;

import android.util.Pair;

public class PendingNavigation {
    private static volatile PendingNavigation instance;
    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;
    private Callback6 pendingResult;

    /**
     * Double-checked locking on the volatile field creates one instance lazily. The elapsed-time
     * check that follows only prints and never changes what is returned.
     */
    public static PendingNavigation getInstance() {
        long l2 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingNavigation.class) {
                if (instance == null) instance = new PendingNavigation();
            }
        }
        PendingNavigation pendingNavigation = instance;
        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1708675676821L) System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return pendingNavigation;
    }

    public void setPendingRoute(String string, Class<? extends WebViewHolder> clazz) {
        long l2 = System.currentTimeMillis();
        this.pendingRoute = new Pair<>(string, clazz);
        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1708675676821L) System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null if nothing was set or if the route was already taken.
     */
    public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
        long l2 = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> pair = this.pendingRoute;
        this.pendingRoute = null;
        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1708675676821L) System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return pair;
    }

    public void setPendingResult(Callback6 callback6) {
        long l2 = System.currentTimeMillis();
        this.pendingResult = callback6;
        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1708675676821L) System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    public Callback6 takePendingResult() {
        long l2 = System.currentTimeMillis();
        Callback6 callback6 = this.pendingResult;
        this.pendingResult = null;
        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1708675676821L) System.out.println(l3 - l2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return callback6;
    }
}
