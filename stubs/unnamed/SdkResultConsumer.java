// Stand-in for an SDK result consumer interface.
package unnamed;

public interface SdkResultConsumer {
    void accept(Object result);
}
