// Stand-in for a Play services internal constant.
package unnamed;

public final class PlayServicesConstant {
    public static final int VALUE = 0;
}
