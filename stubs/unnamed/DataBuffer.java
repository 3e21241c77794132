// Stand-in for okio's Buffer as shaded in gRPC's OkHttp transport.
package unnamed;

import java.io.ByteArrayOutputStream;

public class DataBuffer {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public long size;

    public void write(ByteBlock block) {
        data.write(block.bytes, 0, block.bytes.length);
        size = data.size();
    }

    public ByteBlock snapshot() {
        return new ByteBlock(data.toByteArray());
    }

    /**
     * A count beyond the size pads with zero bytes here, where okio throws.
     */
    public ByteBlock snapshot(int count) {
        return new ByteBlock(java.util.Arrays.copyOf(data.toByteArray(), count));
    }
}
