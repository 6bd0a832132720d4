package unnamed;

/** How often an ad position may show: enabled, and the least time between two shows. */
public class FrequencyConfig {
    public boolean enabled;
    public long intervalMillis;
}
