package unnamed;

import android.content.DialogInterface;

/** A dialog's cancel/back button: closes the dialog (0 colour picker, 3 reading-page help, 5 age note). */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
