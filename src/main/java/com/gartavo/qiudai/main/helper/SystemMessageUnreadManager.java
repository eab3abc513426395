/*
 * Holds one process-wide count of unread system messages in a single, eagerly built instance.
 */
package com.gartavo.qiudai.main.helper;

/**
 * Keeps the number of unread system messages.
 */
public class SystemMessageUnreadManager {

    private static final SystemMessageUnreadManager instance = new SystemMessageUnreadManager();

    private int sysMsgUnreadCount = 0;

    public static SystemMessageUnreadManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so writes from different threads do not interleave; the new value replaces the
     * old count rather than adding to it.
     */
    public synchronized void setSysMsgUnreadCount(int unreadCount) {
        this.sysMsgUnreadCount = unreadCount;
    }
}
