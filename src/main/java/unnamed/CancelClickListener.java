package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/** Closes a dialog, as its button listener or as a view's click (cancel, back, close of the book and reading dialogs). */
public final class CancelClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public CancelClickListener(int kind) {
        this(null, kind);
    }

    public CancelClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
