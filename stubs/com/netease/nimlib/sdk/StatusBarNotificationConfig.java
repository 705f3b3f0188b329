// Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig (not served).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
