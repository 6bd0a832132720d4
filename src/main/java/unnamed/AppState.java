/*
 * Keeps one process-wide AppState, reached through getInstance, that carries a Callback4 handler
 * and an int count. Both fields are public, so callers may use them directly as well as through
 * the handler accessors.
 */
package unnamed;

public class AppState {
    private static final AppState INSTANCE = InstanceHolder.getInstance();
    public Callback4 handler;
    public int count;

    public static class InstanceHolder {
        private static final AppState INSTANCE = new AppState();

        private InstanceHolder() {
        }

        public static AppState getInstance() {
            return INSTANCE;
        }
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void setHandler(Callback4 handler) {
        this.handler = handler;
    }

    public Callback4 getHandler() {
        return this.handler;
    }

    private AppState() {
    }
}
