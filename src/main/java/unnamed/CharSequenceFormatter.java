package unnamed;

import java.time.DayOfWeek;

public interface CharSequenceFormatter {
    /**
     * Interface fields are static, so every formatter shares this single instance.
     */
    public static final EmptyState DEFAULT_STATE = new EmptyState();

    CharSequence format(DayOfWeek day);
}
