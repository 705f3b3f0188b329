/*
 * Debug check that returns false for every context passed in.
 */
package com.telvonor.b.utils;

import android.content.Context;

public final class DebugUtils {
    public static boolean isDebug(Context context) {
        return false;
    }
}
