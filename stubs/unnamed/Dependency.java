// Stand-in for an SDK component dependency.
package unnamed;

public class Dependency {
}
