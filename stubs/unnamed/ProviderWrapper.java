// Stand-in for a Dagger provider wrapper of an SDK.
package unnamed;

public class ProviderWrapper {
    public final SingletonProvider provider;

    public ProviderWrapper(SingletonProvider provider) {
        this.provider = provider;
    }
}
