/*
 * Three journal modes, declared in the order AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING.
 */
package unnamed;

public enum JournalMode
{
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;
}
