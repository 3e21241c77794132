/*
 * One constant, COMPLETE, with no fields or behaviour.
 */
package unnamed;

public enum NotificationKind {
    COMPLETE
}
