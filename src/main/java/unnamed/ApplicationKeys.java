package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Extras key of the Application. */
public final class ApplicationKeys {
    public static final Object application = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
}
