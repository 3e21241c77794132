// Stand-in for the measurement SDK's flag supplier interface.
package unnamed;

public interface FlagSupplier {
    Object get();
}
