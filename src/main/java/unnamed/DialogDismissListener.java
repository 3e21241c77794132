package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog (a cancel button); the index only tells the callers apart. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DialogDismissListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
