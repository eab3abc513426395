/*
 * Eager singleton created when the class loads, so getInstance always returns that one object.
 * updateContactUnreadNum replaces the stored count rather than adding to it; for example, passing
 * 3 and then 5 leaves 5.
 */
package com.gartavo.qiudai.main.reminder;

/**
 * Keeps the unread number of the contact (system message) box.
 */
public class ReminderManager {

    private static final ReminderManager instance = new ReminderManager();

    private int contactUnreadNum;

    public static ReminderManager getInstance() {
        return instance;
    }

    public void updateContactUnreadNum(int unreadNum) {
        contactUnreadNum = unreadNum;
    }
}
