/*
 * Holds a host set at construction, plus a repository and processor that are set after a
 * successful load.
 */
package unnamed;

public final class LoaderHolder {
    public Object host;
    public Object repository;
    public Object processor;

    public LoaderHolder(Object host) {
        this.host = host;
    }
}
