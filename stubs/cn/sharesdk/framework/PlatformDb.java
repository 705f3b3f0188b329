// Stand-in for ShareSDK (cn.sharesdk, not served; the sharing service cannot be reached): only the members the app calls.
package cn.sharesdk.framework;

/** The signed-in account on a platform: none here. */
public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
