// Stand-in for the NetEase NIM SDK's CustomMessageConfig (not served).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
