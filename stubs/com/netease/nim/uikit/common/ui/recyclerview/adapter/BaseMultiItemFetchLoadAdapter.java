// Stand-in for the NetEase NIM UIKit's BaseMultiItemFetchLoadAdapter (not served): the type message view holders are made with.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

public abstract class BaseMultiItemFetchLoadAdapter {
}
