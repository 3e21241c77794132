package com.dorroza.mgrabat;

import com.google.common.reflect.TypeToken;

import java.util.ArrayList;

/**
 * This subclass keeps the generic type ArrayList<Reminder> available at runtime.
 */
class ReminderListType extends TypeToken<ArrayList<Reminder>> {
    public ReminderListType() {
    }
}
