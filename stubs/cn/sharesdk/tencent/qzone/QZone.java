// Stand-in for ShareSDK (cn.sharesdk, not served; the sharing service cannot be reached): only the members the app calls.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
