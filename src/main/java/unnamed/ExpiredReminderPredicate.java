package unnamed;

import com.dorroza.mgrabat.Reminder;

import java.util.function.Predicate;

/** A one-off reminder whose moment has passed; daily reminders never expire. */
public final class ExpiredReminderPredicate implements Predicate<Reminder> {
    public final long now;

    public ExpiredReminderPredicate(long now) {
        this.now = now;
    }

    @Override
    public final boolean test(Reminder reminder) {
        return !reminder.daily && reminder.timeMillis < now;
    }
}
