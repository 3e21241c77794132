package unnamed;

/** Holds the function a mapper calls. */
public class FunctionHolder {
    public final Object function;

    public FunctionHolder(Object function) {
        this.function = function;
    }
}
