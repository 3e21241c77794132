package unnamed;

import android.content.DialogInterface;

/** A dialog's "no" button: closes the dialog (1 clear markers, 2 save PDF, 3 go to page, 4 VIP). */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
