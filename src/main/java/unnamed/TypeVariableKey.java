package unnamed;

import java.lang.reflect.TypeVariable;
import java.util.Objects;

/** A type variable as a key: equal when declared by the same thing under the same name. */
public final class TypeVariableKey {
    public final TypeVariable variable;

    public TypeVariableKey(TypeVariable variable) {
        this.variable = variable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeVariableKey && variable.getName().equals(((TypeVariableKey) o).variable.getName())
                && variable.getGenericDeclaration().equals(((TypeVariableKey) o).variable.getGenericDeclaration());
    }

    @Override
    public int hashCode() {
        return Objects.hash(variable.getGenericDeclaration(), variable.getName());
    }
}
