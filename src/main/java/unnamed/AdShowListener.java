package unnamed;

/** Told when an ad flow is over (shown and closed, refused, or skipped). */
public interface AdShowListener {
    void onAdFinished();
}
