package com.dorroza.mgrabat;

/** One reading reminder as stored in "reminders_list"; id is also the name of its unique work. */
public final class Reminder {
    public String id;
    public String message;
    public long timeMillis;
    public int hour;
    public int minute;
    public boolean daily;

    public Reminder(String id, String message, long timeMillis, int hour, int minute, boolean daily) {
        this.id = id;
        this.message = message;
        this.timeMillis = timeMillis;
        this.hour = hour;
        this.minute = minute;
        this.daily = daily;
    }
}
