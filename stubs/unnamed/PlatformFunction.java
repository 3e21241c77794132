// Stand-in for a Firebase Analytics (measurement GTM) script function: a name, an arity, named members.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PlatformFunction {
    public final String name;
    public final int arity;
    public final Map members = new HashMap();

    public PlatformFunction(String name, int arity) {
        this.name = name;
        this.arity = arity;
    }
}
