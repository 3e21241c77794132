package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/** A date text field: its layout, format, validator and the listener told about invalid input. */
public class DateInputHolder {
    public TextInputLayout textInputLayout;
    public EditText editText;
    public DateFormat dateFormat;
    public Object dateValidator;
    public InvalidListener invalidListener;

    public interface InvalidListener {
        void onInvalid();
    }
}
