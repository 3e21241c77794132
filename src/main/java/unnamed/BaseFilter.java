/*
 * An empty interface: it declares no methods, so implementing it requires nothing.
 */
package unnamed;

public interface BaseFilter {
}
