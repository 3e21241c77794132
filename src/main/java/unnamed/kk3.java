package unnamed;

/** A subscription: request more, or cancel. */
public interface kk3 {
    void request(long n);

    void cancel();
}
