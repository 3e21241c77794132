// Stand-in for the measurement SDK's flag supplier interface (obfuscated z55).
package unnamed;

public interface z55 {
    Object f();
}
