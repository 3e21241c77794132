// Stand-in for an SDK result type.
package unnamed;

public class SdkResult {
}
