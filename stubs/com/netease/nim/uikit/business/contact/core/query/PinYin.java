// Stand-in for the NetEase NIM UIKit's PinYin (not served): contacts are not searched by pinyin here.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    public static void init(Context context) {
    }
}
