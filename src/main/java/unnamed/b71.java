package unnamed;

/** A generated lite message's builder over message a. */
public class b71 {
    public h71 a;

    public b71(h71 message) {
        this.a = message;
    }

    /** A new builder over the same (immutable) message. */
    public final b71 d_3() {
        return new b71(a);
    }
}
