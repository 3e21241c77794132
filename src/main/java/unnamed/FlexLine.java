package unnamed;

import java.util.ArrayList;

public final class FlexLine {

    public final g70 node;

    public float grow = 0.0f;

    public g70 first;
    public g70 last;
    public g70 prev;
    public g70 next;
    public g70 start;
    public g70 end;

    public ArrayList items;

    public final int count;
    public int startIndex;
    public int endIndex;

    public final boolean vertical;
    public boolean hasStart;
    public boolean hasEnd;
    public boolean locked;
    public boolean dirty;

    /**
     * Only node, count and vertical are fixed here. Every other field starts at zero, null or
     * false until set.
     */
    public FlexLine(g70 ln, int count, boolean vert) {
        this.node = ln;
        this.count = count;
        this.vertical = vert;
    }
}
