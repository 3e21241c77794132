// Stand-in for the User Messaging Platform's consent form error.
package com.google.android.ump;

public class FormError {
    public String getMessage() {
        return "";
    }
}
