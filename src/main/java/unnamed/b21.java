package unnamed;

/** A subscriber: f = onSubscribe, b = onComplete. */
public interface b21 {
    void f(kk3 subscription);

    void onError(Throwable error);

    void b();
}
