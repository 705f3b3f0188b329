// Stand-in for the NetEase NIM UIKit's CustomPushContentProvider (not served): no push leaves this machine.
package com.netease.nim.uikit.api.model.main;

public interface CustomPushContentProvider {
}
