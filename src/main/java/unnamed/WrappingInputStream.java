/*
 * Abstract FilterInputStream whose single-array read goes straight to the wrapped stream's
 * read(byte[]). By default, FilterInputStream routes that call through this object's
 * three-argument read, which this override bypasses.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class WrappingInputStream extends FilterInputStream {
    @Override
    public int read(byte buffer[])
        throws IOException
    {
        return in.read(buffer);
    }

    public WrappingInputStream(InputStream inputstream)
    {
        super(inputstream);
    }
}
