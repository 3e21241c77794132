/*
 * Walks the stored EmojiCompat init callbacks in list order. It calls onInitialized on each when
 * loadState is 1, and onFailed with the stored error for any other state. Every element must be an
 * EmojiCompat.InitCallback, or the cast throws.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.List;

/** Tells each waiting callback the load's outcome (state 1 loaded, else failed with the error). */
public final class PendingCallbacksRunnable implements Runnable {
    public final List callbacks;
    public final int loadState;
    public final Throwable error;

    public PendingCallbacksRunnable(List callbacks, int loadState, Throwable error) {
        this.callbacks = callbacks;
        this.loadState = loadState;
        this.error = error;
    }

    @Override
    public void run() {
        for (Object callback : callbacks) {
            if (loadState == 1) ((EmojiCompat.InitCallback) callback).onInitialized();
            else ((EmojiCompat.InitCallback) callback).onFailed(error);
        }
    }
}
