/*
 * On click, empties the EditText it was built with. The stored kind value plays no part in the
 * click behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** Empties a dialog's text field. */
public final class ClearFieldClickListener implements View.OnClickListener {
    public final EditText input;
    public final int kind;

    public ClearFieldClickListener(EditText input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        input.setText("");
    }
}
