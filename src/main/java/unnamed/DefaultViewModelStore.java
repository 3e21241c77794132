package unnamed;

import androidx.lifecycle.ViewModelStore;

/** A fresh ViewModel store. */
public class DefaultViewModelStore extends ViewModelStore {
}
