// Stand-in for kotlinx-serialization's JSON encoder internals: the Json instance (obfuscated nt1) with its configuration a.
package unnamed;

public class nt1 {
    public final tu0 a;

    public nt1(tu0 configuration) {
        this.a = configuration;
    }
}
