/*
 * FilenameFilter that accepts only names beginning with the given prefix and ignores the
 * directory; an empty prefix accepts every name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    // 前缀
    public final String prefix;

    public PrefixFilter(final String prefix) {
        this.prefix = prefix;
    }

    @Override public final boolean accept(final File dir, final String name) {
        return name.startsWith(prefix);
    }
}
