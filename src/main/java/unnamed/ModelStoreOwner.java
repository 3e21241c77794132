package unnamed;

/** Owner of a ViewModel store (ViewModelStoreOwner's role). */
public interface ModelStoreOwner {
    ModelStore getViewModelStore();
}
