/*
 * Stores protobuf fields as parallel tag and value arrays, appended by storeField, and sizes and
 * writes them with CodedOutputStream. Each tag packs the field number above three low wire-type
 * bits, and the wire type decides the value's class: Long for varint and fixed64, ByteString for
 * length-delimited, a nested UnknownFieldSet for a group, and Integer for fixed32. equals and
 * hashCode look only at the first count entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

public final class UnknownFieldSet {
    /**
     * Shared empty instance with mutable false, so storeField on it throws instead of storing.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * -1 means the size has not been computed yet; a computed size is zero or more, so it can
     * never be -1.
     */
    public int memoizedSize = -1;
    public int count;
    /**
     * tags and values are parallel arrays: slot i of each describes the same field, and only the
     * first count slots are in use.
     */
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Grows to 1.5 times count, or to the request if that is larger, and never below 8. For
     * example, count 10 with length 10 and a request of 11 gives 15 slots, because 15 >= 11; from
     * empty, a request of 1 gives 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int currentCount = this.count;
            int grown = currentCount / 2 + currentCount;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(currentTags, minCapacity);
            values = Arrays.copyOf(values, minCapacity);
        }
    }

    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < count; index++) {
            int tag = tags[index];
            // For example, tag 10 gives field 1 with wire type 2, since 10 >>> 3 = 1 and 10 & 7 =
            // 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int headerSize;
            int payloadSize;
            if (wireType != 0) {
                int fieldSize;
                if (wireType == 1) {
                    // Wire type 1 is fixed64: the header plus 8 bytes, with no length prefix.
                    fieldSize = CodedOutputStream.computeTagSize(fieldNumber) + 8;
                    total = fieldSize + total;
                    continue;
                }
                if (wireType == 2) {
                    ByteString bytes = (ByteString) values[index];
                    int tagSize = CodedOutputStream.computeTagSize(fieldNumber);
                    int length = bytes.size();
                    // Wire type 2 is length-delimited: the header, the length's varint, the bytes.
                    total += tagSize + CodedOutputStream.computeUInt32SizeNoTag(length) + length;
                    continue;
                }
                if (wireType != 3) {
                    if (wireType != 5) {
                        // Wire types 4, 6 and 7 end here. Sizing throws an IllegalStateException
                        // that wraps InvalidWireTypeException, while writeTo throws
                        // InvalidWireTypeException directly.
                        throw new IllegalStateException(new InvalidWireTypeException());
                    }
                    // Wire type 5 is fixed32: the header plus 4 bytes.
                    fieldSize = CodedOutputStream.computeTagSize(fieldNumber) + 4;
                    total = fieldSize + total;
                    continue;
                }
                // group: start and end tags around the nested set
                headerSize = CodedOutputStream.computeTagSize(fieldNumber) * 2;
                // Recurses into the nested set, which keeps its own memoizedSize.
                payloadSize = ((UnknownFieldSet) values[index]).getSerializedSize();
            } else {
                long value = (Long) values[index];
                headerSize = CodedOutputStream.computeTagSize(fieldNumber);
                // Varint values are sized as unsigned 64-bit, so a negative Long takes 10 bytes.
                payloadSize = CodedOutputStream.computeUInt64SizeNoTag(value);
            }
            total = payloadSize + headerSize + total;
        }
        // Caches the total, so a set with count 0 caches 0.
        memoizedSize = total;
        return total;
    }

    /**
     * Appends in order, and count only grows. An immutable set throws instead of storing.
     */
    public final void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        // Makes room for one more slot first, so the two writes below stay in bounds.
        ensureCapacity(count + 1);
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    public final void writeTo(CodedOutputStreamWriter writer) throws IOException {
        // Writes fields in stored order, and each branch writes exactly the bytes that
        // getSerializedSize counts for the same wire type; a set with count 0 writes nothing.
        if (count != 0) {
            CodedOutputStream output = writer.output;
            for (int index = 0; index < count; index++) {
                int tag = tags[index];
                Object value = values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    throw new InvalidWireTypeException();
                                }
                                output.writeFixed32(fieldNumber, (Integer) value);
                            } else {
                                // A group is framed by a start-group tag (wire type 3) and an
                                // end-group tag (wire type 4) under the same field number. The
                                // nested set writes its fields between them through the same
                                // writer.
                                output.writeTag(fieldNumber, 3);
                                ((UnknownFieldSet) value).writeTo(writer);
                                output.writeTag(fieldNumber, 4);
                            }
                        } else {
                            output.writeBytes(fieldNumber, (ByteString) value);
                        }
                    } else {
                        output.writeFixed64(fieldNumber, (Long) value);
                    }
                } else {
                    output.writeUInt64(fieldNumber, (Long) value);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        int size = this.count;
        // Only the first count slots are compared, so spare capacity and memoizedSize do not
        // matter. Values use equals, so a Long and an Integer holding the same number are not
        // equal.
        if (size == other.count) {
            int[] ownTags = this.tags;
            int[] otherTags = other.tags;
            for (int i = 0; i < size; i++) {
                if (ownTags[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] ownValues = this.values;
            Object[] otherValues = other.values;
            int valueCount = this.count;
            for (int i = 0; i < valueCount; i++) {
                if (!ownValues[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = count;
        // Mixes in count, then the tags, then the values, each folded with factor 31 from a seed
        // of 17; 527 is 17 * 31. For an empty set: 527 * 31 = 16337, plus 17 is 16354, times 31 is
        // 506974, plus 17 gives 506991.
        int result = (size + 527) * 31;
        int[] ownTags = tags;
        int tagsHash = 17;
        for (int i = 0; i < size; i++)
            tagsHash = tagsHash * 31 + ownTags[i];

        int combined = (result + tagsHash) * 31;
        Object[] ownValues = values;
        int valueCount = count;
        int valuesHash = 17;
        for (int i = 0; i < valueCount; i++)
            valuesHash = valuesHash * 31 + ownValues[i].hashCode();

        return combined + valuesHash;
    }
}
