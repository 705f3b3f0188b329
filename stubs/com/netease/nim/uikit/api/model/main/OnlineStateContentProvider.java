// Stand-in for the NetEase NIM UIKit's OnlineStateContentProvider (not served): online states are not shown here.
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
}
