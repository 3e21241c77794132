/*
 * Copies the bytes both on the way in and on the way out of toByteArray.
 */
package unnamed;

public final class SecretBytesHolder {
    public final byte[] bytes;

    public SecretBytesHolder(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
