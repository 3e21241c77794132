package unnamed;

import com.google.common.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Computes the set of types reachable from one root token on first use. The cache is transient, so
 * it is rebuilt after deserialization.
 */
public final class TypeTokenSet extends n31 implements Serializable {

    public transient bl1 cachedTypes;
    public final TypeToken token;

    public TypeTokenSet(TypeToken token) {
        super(6);
        this.token = token;
    }

    /**
     * Not synchronized: concurrent first calls may each build a set, and the last assignment is
     * the one kept.
     */
    @Override
    public final bl1 v() {
        bl1 types = cachedTypes;
        if (types == null) {
            ox0 collector = ox0.g;
            sk1 listConstant = vk1.b;
            Object[] roots = {token};
            mp4.t(roots, 1);
            vk1 rootList = vk1.q(roots, 1);
            HashMap map = new HashMap<>();
            y rootIterator = rootList.listIterator(0);
            while (rootIterator.hasNext()) {
                // The collector fills map with every type reached from the root. The map's values
                // then drive the comparator below.
                collector.a(rootIterator.next(), map);
            }
            vu3 comparator = new vu3(map);
            Set keys = map.keySet();
            sk1 listConstantAgain = vk1.b;
            Iterable keyIterable = keys;
            Collection collection;
            if (keyIterable instanceof Collection) {
                collection = (Collection) keyIterable;
            } else {
                Iterator keyIterator = keyIterable.iterator();
                ArrayList list = new ArrayList<>();
                while (keyIterator.hasNext()) {
                    list.add(keyIterator.next());
                }
                collection = list;
            }

            Object[] sorted = collection.toArray();
            mp4.t(sorted, sorted.length);
            // Sorting by the map-backed comparator makes the result order depend on the collected
            // values, not on hash order.
            Arrays.sort(sorted, comparator);
            x03 sortedList = vk1.q(sorted, sorted.length);
            f21 fluent = new f21(sortedList, sortedList);
            Iterable wrapped = fluent.a;
            Iterable source = wrapped != null ? wrapped : fluent;
            // Filtering happens after sorting, so the types that remain keep the comparator's
            // order.
            Iterable filtered = new cr1(source, yu3.IGNORE_TYPE_VARIABLE_OR_WILDCARD, 0);
            int setConstant = bl1.c;
            // Empty, single and multi-element results are built separately. Every path yields a
            // bl1.
            if (filtered instanceof Collection) {
                types = bl1.u((Collection) filtered);
            } else {
                Iterator iterator = filtered.iterator();
                if (!iterator.hasNext()) {
                    types = d13.j;
                } else {
                    Object first = iterator.next();
                    if (!iterator.hasNext()) {
                        types = new cl1(first);
                    } else {
                        al1 builder = new al1(4);
                        builder.e_3(first);
                        while (iterator.hasNext()) {
                            builder.e_3(iterator.next());
                        }
                        types = builder.f();
                    }
                }
            }
            // Stored only once fully built, so a thrown exception leaves the cache null for the
            // next call.
            cachedTypes = types;
        }

        return types;
    }
}
