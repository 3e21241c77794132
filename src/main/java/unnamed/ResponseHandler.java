/*
 * Interface without methods; it serves only as a type name.
 */
package unnamed;

public interface ResponseHandler {
}
