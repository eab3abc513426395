// Stand-in for NetEase's IM SDK: the status bar notification settings (the stand-in shows none).
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * The class has no fields, unlike the SDK's class, which holds the notification settings.
 */
public class StatusBarNotificationConfig implements Serializable {
}
