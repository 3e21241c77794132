package unnamed;

import androidx.lifecycle.ViewModelStore;

/** What an activity keeps across a configuration change. */
public class NonConfigurationInstances {
    public ViewModelStore viewModelStore;
}
