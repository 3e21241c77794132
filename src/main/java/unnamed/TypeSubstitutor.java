package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Resolves types in a scope: type variables are looked up, other types kept. */
public class TypeSubstitutor {
    public final SubstitutionScope scope;

    public TypeSubstitutor(SubstitutionScope scope) {
        this.scope = scope;
    }

    public Type resolve(Type type) {
        return type instanceof TypeVariable ? scope.resolve((TypeVariable) type) : type;
    }

    public Type[] resolveAll(Type[] types) {
        Type[] resolved = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            resolved[i] = resolve(types[i]);
        }
        return resolved;
    }
}
