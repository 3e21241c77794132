package unnamed;

import androidx.lifecycle.ViewModelStore;

/** A fragment view's ViewModel store. */
public class ModelStore extends ViewModelStore {
}
