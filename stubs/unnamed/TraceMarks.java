// Stand-in for gRPC's PerfMark tracing.
package unnamed;

public final class TraceMarks {
    public static void startTask() {
    }
}
