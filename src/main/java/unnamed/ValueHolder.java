package unnamed;

/** A value taken from its source: kind 11 takes a saved-state controller's registry, others the source itself. */
public class ValueHolder {
    public final Object value;

    public ValueHolder(Object source, int kind) {
        this.value = kind == 11 ? ((SavedStateController) source).registry : source;
    }
}
