package unnamed;

/** Callback types the session code hands to the ad config's flag checker. */
public final class Callbacks {

    private Callbacks() {
    }

    public interface FlagCallback extends FlagChecker.CheckListener {
    }
}
