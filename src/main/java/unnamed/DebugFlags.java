package unnamed;

/** Debug switch of the ad core: the SDK's debug setting. */
public final class DebugFlags {
    private DebugFlags() {}

    public static boolean isDebug() {
        return SdkFacade.isDebug();
    }
}
