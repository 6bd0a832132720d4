/*
 * Process-wide holder for one replaceable PairCallback. The nested holder class creates the single
 * instance the first time getInstance reaches it, through ordinary JVM class initialization.
 */
package unnamed;

public class ConfigHolder2 {
    private PairCallback delegate;

    public static class InstanceHolder {
        private static final ConfigHolder2 INSTANCE = new ConfigHolder2();

        public static ConfigHolder2 get() {
            return INSTANCE;
        }
    }

    public static ConfigHolder2 getInstance() {
        return InstanceHolder.get();
    }

    public void setDelegate(PairCallback pairCallback) {
        // Replaces any earlier delegate; passing null clears it, and getDelegate then returns
        // null.
        this.delegate = pairCallback;
    }

    public PairCallback getDelegate() {
        return this.delegate;
    }
}
