/*
 * Declares a marker interface that only extends BaseMarker and adds no members.
 */
package unnamed;

public interface ExtensionMarker extends BaseMarker
{}
