// Stand-in for an SDK component built by a Dagger factory.
package unnamed;

public class ComponentInstance {
}
