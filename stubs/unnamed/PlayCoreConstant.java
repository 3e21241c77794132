// Stand-in for a Play Core internal constant.
package unnamed;

public final class PlayCoreConstant {
    public static final int VALUE = 0;
}
