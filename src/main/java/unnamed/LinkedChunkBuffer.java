package unnamed;

/** A queue in chunks of 4 slots; a chunk's 5th slot links to the next. */
public final class LinkedChunkBuffer {
    public final Object head;
    public Object tail;
    public int offset;

    public LinkedChunkBuffer(byte kind, int capacity) {
        head = new Object[5];
        tail = head;
    }
}
