package unnamed;

import android.media.MediaPlayer;

/** Frees the reminder sound's player once it has played. */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
