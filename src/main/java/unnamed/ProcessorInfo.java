package unnamed;

/**
 * Stateless; INSTANCE is the shared instance, and each call asks the runtime again.
 */
public final class ProcessorInfo {
  public static final ProcessorInfo INSTANCE = new ProcessorInfo();

  public final int getAvailableProcessors() {
    return Runtime.getRuntime().availableProcessors();
  }
}
