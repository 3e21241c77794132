/*
 * Reads a whole InputStream into one byte array by filling a queue of chunks that grow in size,
 * then joining them. Chunks start at 128 bytes and grow fourfold while below 4096, then double, so
 * the sizes run 128, 512, 2048, 8192, 16384 and so on. Each chunk is capped so the total never
 * passes MAX_ARRAY_SIZE.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import com.google.common.primitives.Ints;

public abstract class ByteStreams {

  public static final int NONE;

  private static final int MAX_ARRAY_SIZE = 2147483639;

  static {
    NONE = 0;
    new ByteStreamsState();
  }

  /**
   * Copies at most totalLen bytes from the queued chunks in order, and copyLen clips the partly
   * filled last chunk. A first chunk of exactly totalLen bytes is returned without copying.
   */
  public static byte[] concatBuffers(ArrayDeque<byte[]> bufs, int totalLen) {
    if (bufs.isEmpty()) {
      return new byte[0];
    }
    byte[] first = bufs.remove();
    if (first.length == totalLen) {
      return first; // early exit
    }
    byte[] result = Arrays.copyOf(first, totalLen);
    int offset = first.length;
    while (offset < totalLen) {
      byte[] buf = bufs.remove();
      int copyLen = Math.min(buf.length, totalLen - offset);
      System.arraycopy(buf, 0, result, offset, copyLen);
      offset += copyLen;
    }
    return result;
  }

  public static byte[] readAllBytes(InputStream in) throws IOException {
    ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
    // highestOneBit(0) is 0, so the first chunk size always comes out as 128.
    int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
    int totalRead = 0;
    while (totalRead < MAX_ARRAY_SIZE) {
      int chunkSize = Math.min(bufSize, MAX_ARRAY_SIZE - totalRead);
      byte[] buf = new byte[chunkSize];
      bufs.add(buf);
      int read = 0;
      while (read < chunkSize) {
        int r = in.read(buf, read, chunkSize - read);
        if (r == -1) {
          // At end of stream only totalRead bytes count, which drops the unfilled tail of the
          // current chunk.
          return concatBuffers(bufs, totalRead);
        }
        read += r;
        totalRead += r;
      }
      // Quadruple the buffer size while it is below 4k, then double it.
      bufSize = Ints.saturatedCast((long) bufSize * (bufSize < 4096 ? 4 : 2));
    }
    // any further byte means the input exceeds the maximum array size
    if (in.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return concatBuffers(bufs, MAX_ARRAY_SIZE);
  }
}
