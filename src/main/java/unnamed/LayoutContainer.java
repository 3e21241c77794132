package unnamed;

public class LayoutContainer extends LayoutWidget {
    public int horizontalChainCount, verticalChainCount;
}
