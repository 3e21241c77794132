/*
 * Empty final class, no state or methods; a bare type name.
 */
package unnamed;

public final class RecordStats {
}
