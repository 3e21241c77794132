/*
 * Describes a serializable class as a fixed number of named elements. Names are filled in index
 * order through addElement, and the name-to-index map exists only after the last element is added.
 * Before that, getElementNames is empty and every getElementIndex lookup returns -3. Child
 * descriptors, type parameters and the hash code are computed lazily in PUBLICATION mode. Equality
 * compares serial name, type parameters, element count, and each element's serial name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public class GeneratedSerialDescriptor implements TypeDescriptor, CachedNamesSource {

    public final String serialName;
    public final GeneratedSerializerRef generatedSerializer;
    public final int elementsCount;

    /**
     * Index of the last element added; it starts at -1, so the first addElement writes slot 0.
     */
    public int currentIndex;

    /**
     * Each slot holds the placeholder "[UNINITIALIZED]" until addElement writes a real name.
     */
    public final String[] elementNames;

    /**
     * A null slot here is returned as an empty list by getElementAnnotations.
     */
    public final List[] elementAnnotations;

    public final boolean[] elementOptional;

    /**
     * Starts as an empty immutable map and is replaced by a HashMap when the last element is
     * added.
     */
    public Map indices;

    public final Lazy childSerializers;
    public final Lazy typeParameters;
    public final Lazy hashCodeLazy;

    public GeneratedSerialDescriptor(String serialName, GeneratedSerializerRef generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementsCount = elementsCount;
        currentIndex = -1;
        String[] names = new String[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            names[i] = "[UNINITIALIZED]";
        }
        elementNames = names;
        int count = this.elementsCount;
        elementAnnotations = new List[count];
        elementOptional = new boolean[count];
        indices = Collections.emptyMap();
        DescriptorSupplier childSupplier = new DescriptorSupplier(this, 0);
        // PUBLICATION lets several threads run an initializer at once, but the first value stored
        // is the one every caller sees.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = LazyKt.lazy(mode, childSupplier);
        typeParameters = LazyKt.lazy(mode, new TaggedSupplier(4, this));
        hashCodeLazy = LazyKt.lazy(mode, new DescriptorSupplier(this, 1));
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final Set getElementNames() {
        // This is the key set of the index map, so it stays empty until every element has been
        // added.
        return indices.keySet();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        Integer index = (Integer) indices.get(name);
        if (index != null) {
            return index;
        }
        // -3 marks a name that is not an element
        return -3;
    }

    @Override
    public final TaggedBase getKind() {
        return StructureKinds.CLASS;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeneratedSerialDescriptor)) {
            return false;
        }
        TypeDescriptor descriptor = (TypeDescriptor) other;
        if (!serialName.equals(descriptor.getSerialName())) {
            return false;
        }
        GeneratedSerialDescriptor that = (GeneratedSerialDescriptor) other;
        // Element names and kinds come from child descriptors, so comparing two instances forces
        // both lazy childSerializers arrays to be computed.
        if (!Arrays.equals((TypeDescriptor[]) typeParameters.getValue(), (TypeDescriptor[]) that.typeParameters.getValue())
                || elementsCount != descriptor.getElementsCount()) {
            return false;
        }
        for (int i = 0; i < elementsCount; i++) {
            if (!ObjectEquality.areEqual(getElementDescriptor(i).getSerialName(), descriptor.getElementDescriptor(i).getSerialName())
                    || !ObjectEquality.areEqual(getElementDescriptor(i).getKind(), descriptor.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getElementsCount() {
        return elementsCount;
    }

    @Override
    public final String getElementName(int index) {
        return elementNames[index];
    }

    @Override
    public final List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public int hashCode() {
        // Computed once by the hash-code supplier on first call and reused after that.
        return ((Number) hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final List getElementAnnotations(int index) {
        List annotations = elementAnnotations[index];
        return annotations == null ? Collections.emptyList() : annotations;
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int index) {
        // Any element lookup triggers the lazy child serializer array. index must lie within 0 to
        // elementsCount - 1, or the array access throws.
        return ((ElementSerializer[]) childSerializers.getValue())[index].getDescriptor();
    }

    /**
     * Each call takes the next index, so calls must come in element order. More than elementsCount
     * calls run past the arrays and throw ArrayIndexOutOfBoundsException.
     */
    public final void addElement(String name, boolean isOptional) {
        int index = currentIndex + 1;
        currentIndex = index;
        String[] names = this.elementNames;
        names[index] = name;
        elementOptional[index] = isOptional;
        elementAnnotations[index] = null;
        // the name index is built once the last element is added
        if (index == elementsCount - 1) {
            HashMap map = new HashMap<>();
            int length = names.length;
            // When a name repeats, put keeps the later index; for names a, b, a, the map sends a
            // to 2.
            for (int i = 0; i < length; i++) {
                map.put(names[i], i);
            }
            indices = map;
        }
    }

    @Override
    public final String toString() {
        // Joins indices 0 until elementsCount with ", " inside "serialName(" and ")". The -1 limit
        // means no truncation, so "..." never appears. Each index is rendered by the tagged
        // function.
        return CollectionsKt.joinToString(RangesKt.until(0, elementsCount), ", ", serialName.concat("("), ")", -1, "...", new TaggedFunction(4, this));
    }
}
