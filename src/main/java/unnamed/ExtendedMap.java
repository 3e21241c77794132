package unnamed;

import java.util.Map;

/**
 * An object that maps keys to objects.
 */
public interface ExtendedMap extends Map, SourceMap {
   /**
    * Every implementation must supply this alongside the raw, untyped Map methods.
    */
   Object getSource();
}
