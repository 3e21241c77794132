package com.dorroza.mgrabat;

import com.google.common.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.ReminderItem;

/**
 * The anonymous subclass keeps the generic type ArrayList<ReminderItem> available at runtime.
 */
class ReminderNotificationService$2 extends TypeToken<ArrayList<ReminderItem>> {
    public ReminderNotificationService$2() {
    }
}
