package unnamed;

/** Value handed through the ad callbacks; its callers read no member of it. */
public class AdData {
}
