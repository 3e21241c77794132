/*
 * Mutable record around a ConstraintWidget node. Only node, count and vertical are fixed at
 * construction; every other field starts at its Java default (null, 0 or false), and grow starts
 * at 0.0 until callers set it.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class FlexLine {

    public final ConstraintWidget node;

    public float grow = 0.0f;

    public ConstraintWidget first;
    public ConstraintWidget last;
    public ConstraintWidget prev;
    public ConstraintWidget next;
    public ConstraintWidget start;
    public ConstraintWidget end;

    public ArrayList items;

    public final int count;
    public int startIndex;
    public int endIndex;

    public final boolean vertical;
    public boolean hasStart;
    public boolean hasEnd;
    public boolean locked;
    public boolean dirty;

    public FlexLine(ConstraintWidget node, int count, boolean vertical) {
        this.node = node;
        this.count = count;
        this.vertical = vertical;
    }
}
