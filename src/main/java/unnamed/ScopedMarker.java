/*
 * Marker interface that only extends MarkerType and declares nothing of its own.
 */
package unnamed;

public interface ScopedMarker extends MarkerType {
}
