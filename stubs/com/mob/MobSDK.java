// Stand-in for MobSDK (com.mob, not served): only the members the app calls.
package com.mob;

import android.content.Context;

public class MobSDK {

    /** The application, found as the SDK finds it when the app never called init. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
