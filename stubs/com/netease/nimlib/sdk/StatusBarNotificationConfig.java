// Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig (not served): kept as given.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
