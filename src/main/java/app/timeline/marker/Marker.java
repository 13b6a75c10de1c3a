/*
 * Declares no methods; PendingMarker implements it.
 */
package app.timeline.marker;

public interface Marker {
}
