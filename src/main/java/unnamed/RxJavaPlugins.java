package unnamed;

public final class RxJavaPlugins {
    /** An error with nowhere to go: to the thread's uncaught exception handler. */
    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, error);
    }
}
