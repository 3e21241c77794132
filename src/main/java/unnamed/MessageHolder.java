/*
 * Holds one Settings instance, set once at construction and read through config.
 */
package unnamed;

public final class MessageHolder {

    public final Settings config;

    public MessageHolder(Settings config) {
        this.config = config;
    }
}
