package unnamed;

/** A generated lite message. */
public abstract class LiteMessage {
}
