package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** A plain job with an optional parent (kotlinx's Job()). */
public final class EmptyJobHolder extends JobImpl {
    public EmptyJobHolder(Job parent) {
        super(parent);
    }
}
