/*
 * Anything that can return the default LiteMessage for its type.
 */
package unnamed;

public interface LiteMessageOrBuilder {
    LiteMessage getDefaultInstanceForType();
}
