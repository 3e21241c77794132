// Stand-in for firebase-components' Deferred.DeferredHandler.
package unnamed;

public interface DeferredHandler {
    void handle(ComponentProvider provider);
}
