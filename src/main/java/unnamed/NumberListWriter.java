/*
 * Appends the getNumber() value of each list element to an IntList taken from the current message,
 * and wraps that list in an IntListAdapter for reading.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.ax;
import ads_mobile_sdk.cu0;
import ads_mobile_sdk.j;
import ads_mobile_sdk.jb1;
import ads_mobile_sdk.yw;

import java.util.ArrayList;

public final class NumberListWriter extends au0 {
    public NumberListWriter(cu0 prototype) {
        super(prototype);
    }

    public final void addNumbers(ArrayList entries) {
        b();
        ax message = (ax) this.b;
        IntList numbers = ax.b(message);
        // The replacement list is built by passing twice c to a().
        if (!((j) numbers).a) {
            jb1 numberList = (jb1) numbers;
            ax.c(message, numberList.a(numberList.c * 2));
        }
        int size = entries.size();
        int index = 0;
        while (index < size) {
            Object element = entries.get(index);
            index++;
            // Each element must be a yw; any other element throws ClassCastException, and the
            // numbers appended before it stay in the list.
            yw entry = (yw) element;
            // The list is read again on every pass because ax.c may have swapped it in above.
            IntList current = ax.b(message);
            int number = entry.getNumber();
            ((jb1) current).b(number);
        }
    }

    public final IntListAdapter newCursor() {
        ax message = (ax) this.b;
        // This call throws NullPointerException when b is null, before the adapter is built.
        message.getClass();
        return new IntListAdapter(ax.b(message), 1, ax.d());
    }
}
