// Stand-in for ShareSDK (cn.sharesdk, not served; the sharing service cannot be reached): only the members the app calls.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
