// Stand-in for the NetEase NIM UIKit's UIKitOptions (not served).
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
