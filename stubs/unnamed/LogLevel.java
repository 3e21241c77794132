// Stand-in for the push SDK's (OneSignal) log levels.
package unnamed;

public enum LogLevel {
    VERBOSE
}
