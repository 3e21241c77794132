// Stand-in for firebase-components' Provider.
package unnamed;

public interface ComponentProvider extends javax.inject.Provider {
}
