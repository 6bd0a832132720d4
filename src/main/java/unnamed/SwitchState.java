/*
 * Immutable holder for one on/off flag fixed at construction.
 */
package unnamed;

public class SwitchState {
    private final boolean enabled;

    public SwitchState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
