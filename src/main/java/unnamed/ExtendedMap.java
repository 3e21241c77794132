package unnamed;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * An object that maps keys to objects.
 */
public interface ExtendedMap extends Map, KMappedMarker {
   /**
    * Every implementation must supply this alongside the raw, untyped Map methods.
    */
   Object getSource();
}
