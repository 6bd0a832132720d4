/*
 * Marker type that adds no members of its own to RefreshHeaderComponent.
 */
package unnamed;

public interface AdMarker extends RefreshHeaderComponent {
}
