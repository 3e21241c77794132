// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf int list: c is its size.
package ads_mobile_sdk;

import java.util.Arrays;

import unnamed.IntList;

public final class jb1 extends j implements IntList {
    public int[] values;
    public int c;

    public jb1(int[] values, int size, boolean mutable) {
        this.values = values;
        this.c = size;
        this.a = mutable;
    }

    public jb1 a(int capacity) {
        return new jb1(Arrays.copyOf(values, Math.max(capacity, c)), c, true);
    }

    public void b(int value) {
        if (!a) throw new UnsupportedOperationException();
        if (c == values.length) values = Arrays.copyOf(values, c * 3 / 2 + 1);
        values[c++] = value;
    }

    public int get(int index) {
        return values[index];
    }
}
