// Stand-in for kotlinx-serialization's JSON encoder internals: serial descriptor (obfuscated za3).
package unnamed;

import java.util.List;

public interface za3 {
    String a();

    boolean c();

    wb0 e();

    String g(int index);

    List getAnnotations();
}
