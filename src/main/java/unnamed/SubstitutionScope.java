package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Where type variables are looked up while resolving. */
public interface SubstitutionScope {
    Type resolve(TypeVariable variable);
}
