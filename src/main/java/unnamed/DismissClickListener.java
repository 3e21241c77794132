package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/** Closes a dialog: as its button listener (1 help, 2 tasbih colours, 4 Hijri offset) or as a view's click. */
public final class DismissClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(int kind) {
        this(null, kind);
    }

    public DismissClickListener(Dialog dialog, int kind) {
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
