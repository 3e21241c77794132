// Stand-in for the Android datatransport runtime's completion callback of a scheduled event (null = success).
package unnamed;

public interface TaskSource {
    void complete(Exception error);
}
