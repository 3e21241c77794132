package unnamed;

import android.content.DialogInterface;

/** A dialog and the listener told when it is dismissed (DialogFragment's role). */
public class DialogHost {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
