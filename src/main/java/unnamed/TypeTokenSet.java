package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;

import java.io.Serializable;
import java.util.Set;

/**
 * Computes the set of types reachable from one root token on first use. The cache is transient, so
 * it is rebuilt after deserialization.
 */
public final class TypeTokenSet extends ForwardingSet implements Serializable {

    public transient ImmutableSet cachedTypes;
    public final TypeToken token;

    public TypeTokenSet(TypeToken token) {
        this.token = token;
    }

    /**
     * Not synchronized: concurrent first calls may each build a set, and the last assignment is
     * the one kept.
     */
    @Override
    public final Set delegate() {
        ImmutableSet types = cachedTypes;
        if (types == null) {
            // Guava's type collector and type filter: the token's supertypes, subtypes first,
            // without type variables and wildcards.
            types = ImmutableSet.copyOf(token.getTypes());
            // Stored only once fully built, so a thrown exception leaves the cache null for the
            // next call.
            cachedTypes = types;
        }

        return types;
    }
}
