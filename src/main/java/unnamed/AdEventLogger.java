package unnamed;

/** The ad event reports under the name the config code uses. */
public class AdEventLogger extends EventReporter {
    public static final String defaultValue = AdEventLogger.class.getSimpleName();
}
