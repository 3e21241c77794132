package unnamed;

import java.util.List;

/** Describes a serializable type: its name, kind and elements. */
public interface TypeDescriptor {
    String getSerialName();

    boolean isNullable();

    int getElementIndex(String name);

    TaggedBase getKind();

    int getElementsCount();

    String getElementName(int index);

    List getAnnotations();

    boolean isInline();

    List getElementAnnotations(int index);

    TypeDescriptor getElementDescriptor(int index);
}
