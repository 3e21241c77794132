// Stand-in for kotlinx-serialization's JSON encoder internals: serial descriptor.
package unnamed;

import java.util.List;

public interface SerialDescriptor {
    String getSerialName();

    boolean isNullable();

    SerialKind getKind();

    String getElementName(int index);

    List getAnnotations();
}
