/*
 * A step that may throw any exception. TaggedCall runs it and passes failures to the sink.
 */
package unnamed;

public interface SinkOperation {
    void run() throws Exception;
}
