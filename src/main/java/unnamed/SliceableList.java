/*
 * Random-access List that can return a SliceableList starting at a given index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {

    SliceableList sliceFrom(int index);
}
