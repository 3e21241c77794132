package unnamed;

/**
 * Adds no members. Both constructors only forward to InsetsBuilderBase.
 */
public class ExtendedBase extends InsetsBuilderBase {
    public ExtendedBase() {
    }

    public ExtendedBase(WindowInsetsState windowInsetsState) {
        super(windowInsetsState);
    }
}
