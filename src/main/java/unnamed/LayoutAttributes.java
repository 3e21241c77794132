/*
 * Reads styled XML attributes into public fields. readAttributes obtains a TypedArray for
 * Styleables.layoutAttributes and maps each attribute that is present through ATTR_INDEX_MAP to a
 * case number. Each case copies the value into its field, using the field's current value as the
 * default. The TypedArray is recycled after the loop.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.constraintlayout.motion.utils.Easing;

public final class LayoutAttributes {
    /**
     * Maps a styleable attribute index to a case number in readAttributes, e.g. index 3 maps to
     * case 1, which sets scale; an index never appended here reads as 0, which matches no case and
     * is skipped.
     */
    public static final SparseIntArray ATTR_INDEX_MAP;

    static {
        ATTR_INDEX_MAP = new SparseIntArray();

        // Keys are appended out of order; SparseIntArray.append falls back to a sorted insert when
        // a key is not larger than the last one.
        ATTR_INDEX_MAP.append(3, 1);
        ATTR_INDEX_MAP.append(5, 2);
        ATTR_INDEX_MAP.append(9, 3);
        ATTR_INDEX_MAP.append(2, 4);
        ATTR_INDEX_MAP.append(1, 5);
        ATTR_INDEX_MAP.append(0, 6);
        ATTR_INDEX_MAP.append(4, 7);
        ATTR_INDEX_MAP.append(8, 8);
        ATTR_INDEX_MAP.append(7, 9);
        ATTR_INDEX_MAP.append(6, 10);
    }

    public int mode;
    public int priority;
    public String name;
    public float ratio;
    public float weight;
    public int resourceId;
    public int count;
    public float scale;
    public int limit;

    public void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.layoutAttributes);
        final int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            final int index = typedArray.getIndex(i);
            // The mapped case number, not the raw index, picks the field; getIndexCount and
            // getIndex cover only the attributes actually set.
            switch (ATTR_INDEX_MAP.get(index)) {
                case 1: {
                    scale = typedArray.getFloat(index, scale);
                    break;
                }
                case 2: {
                    priority = typedArray.getInt(index, priority);
                    break;
                }
                case 3: {
                    final TypedValue peekValue = typedArray.peekValue(index);
                    if (peekValue.type == TypedValue.TYPE_STRING) {
                        typedArray.getString(index);
                    } else {
                        final String s = Easing.NAMED_EASING[typedArray.getInteger(index, 0)];
                    }
                    break;
                }
                case 4: {
                    typedArray.getInt(index, 0);
                    break;
                }
                case 5: {
                    mode = ResourceLookup.lookupId(typedArray, index, mode);
                    break;
                }
                case 6: {
                    count = typedArray.getInteger(index, count);
                    break;
                }
                case 7: {
                    weight = typedArray.getFloat(index, weight);
                    break;
                }
                case 8: {
                    limit = typedArray.getInteger(index, limit);
                    break;
                }
                case 9: {
                    ratio = typedArray.getFloat(index, ratio);
                    break;
                }
                // A reference sets resourceId, with -1 as the default. A string is stored in name
                // and also sets resourceId when it contains "/" after its first character, e.g.
                // "layout/x" does but "/x" and "x" do not.
                case 10: {
                    final TypedValue peekValue = typedArray.peekValue(index);
                    final int type = peekValue.type;
                    if (type == TypedValue.TYPE_REFERENCE) {
                        resourceId = typedArray.getResourceId(index, -1);
                        break;
                    }
                    if (type == TypedValue.TYPE_STRING) {
                        name = typedArray.getString(index);
                        if (name.indexOf("/") > 0) {
                            resourceId = typedArray.getResourceId(index, -1);
                        }
                        break;
                    }
                    typedArray.getInteger(index, resourceId);
                    break;
                }
            }
        }

        // The TypedArray goes back to the framework for reuse and must not be read after this
        // call.
        typedArray.recycle();
    }
}
