/*
 * One method that resolves a type variable within a SubstitutionScope.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Resolves type variables. */
public interface TypeLookup {
    Type resolveTypeVariable(TypeVariable variable, SubstitutionScope scope);
}
