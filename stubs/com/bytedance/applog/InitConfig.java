// Stand-in for bytedance RangersAppLog (com.bytedance.applog, not served; the analytics service cannot be reached): only the members the app calls.
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }
}
