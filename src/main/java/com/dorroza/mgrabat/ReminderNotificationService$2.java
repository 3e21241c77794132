package com.dorroza.mgrabat;

import com.google.common.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The anonymous subclass keeps the generic type ArrayList<Reminder> available at runtime.
 */
class ReminderNotificationService$2 extends TypeToken<ArrayList<Reminder>> {
    public ReminderNotificationService$2() {
    }
}
