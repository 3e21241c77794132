// Stand-in for an SDK result consumer interface (obfuscated p02).
package unnamed;

public interface p02 {
    void e(Object result);
}
