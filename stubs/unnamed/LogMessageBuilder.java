// Stand-in for Play Billing's logging proto builder base: builds one mutable message.
package unnamed;

public class LogMessageBuilder {
    public final Object message;

    public LogMessageBuilder(Object message) {
        this.message = message;
    }

    public void prepareWrite() {
    }

    public Object build() {
        return message;
    }
}
