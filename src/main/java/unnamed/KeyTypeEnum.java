/*
 * Two constants for a key's asymmetric side, private or public.
 */
package unnamed;

public enum KeyTypeEnum {
    ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC
}
