// Stand-in for an SDK component wrapping its dependency.
package unnamed;

public class DependencyHolder {
    public final Dependency dependency;

    public DependencyHolder(Dependency dependency) {
        this.dependency = dependency;
    }
}
