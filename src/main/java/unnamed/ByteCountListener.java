/*
 * Abstract callback that receives a byte count as a long.
 */
package unnamed;

public abstract class ByteCountListener {
    public abstract void onBytes(long bytes);
}
