package unnamed;

/** Function by case index: 21 pads a screen's root by the system bars, as ViewPaddingListener does (7, 8: Tink key factories). */
public final class KeyFactoryFunction extends ViewPaddingListener {
    public KeyFactoryFunction(int caseIndex) {
        super(caseIndex);
    }
}
