// Stand-in for kotlinx-serialization's JSON encoder internals: the JsonClassDiscriminator annotation (obfuscated st1).
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface st1 {
    String discriminator();
}
