/*
 * Empty final class: no fields or methods, only a type name.
 */
package unnamed;

public final class RecordHeader {
}
