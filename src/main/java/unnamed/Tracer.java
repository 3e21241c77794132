package unnamed;

/** The tracer an operation is launched with (WorkManager's Tracer role). */
public interface Tracer {
}
