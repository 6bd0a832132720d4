/*
 * A member-less class whose only role is to implement EmptyMarker.
 */
package unnamed;

public class EmptyBannerListener implements EmptyMarker {
}
