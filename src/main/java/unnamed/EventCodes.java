/*
 * Holds two shared int constants used as a default type value and an unknown-code marker.
 */
package unnamed;

public class EventCodes {
    public static final int TYPE_DEFAULT      = 1;
    public static final int CODE_UNKNOWN      = -999;
}
