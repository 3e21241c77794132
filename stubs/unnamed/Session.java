// Stand-in for Firebase Sessions' session details.
package unnamed;

public final class Session {
    public final String id;
    public final String rootId;
    public final int generation;
    public final long createdAt;

    public Session(String id, String rootId, int generation, long createdAt) {
        this.id = id;
        this.rootId = rootId;
        this.generation = generation;
        this.createdAt = createdAt;
    }
}
