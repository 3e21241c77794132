package unnamed;

import java.util.HashMap;

/** Type variables mapped to the types they stand for (Guava TypeResolver's table). */
public class TypeMappings extends HashMap<TypeVariableKey, Object> {
    public static final TypeMappings DEFAULT = new TypeMappings();
}
