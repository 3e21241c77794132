// Stand-in for Cronet's Java URL request internals: a received redirect.
package unnamed;

public class RedirectRequest {
}
