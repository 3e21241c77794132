package unnamed;

public final class bs4 {
    /** An error with nowhere to go: to the thread's uncaught exception handler. */
    public static void t(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, error);
    }
}
