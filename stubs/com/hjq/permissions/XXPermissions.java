// Stand-in for com.hjq:xxpermissions (not served): only the members the app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 向系统申请危险权限，结果交给 {@link OnPermission}
 */
public final class XXPermissions {

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request(OnPermission callback) {
        int[] results = new int[mPermissions.length];
        boolean all = true;
        for (int i = 0; i < mPermissions.length; i++) {
            results[i] = mActivity.checkSelfPermission(mPermissions[i]);
            all &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            report(mActivity, mPermissions, results, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mCallback = callback;
        mActivity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(mPermissions, 1);
    }

    public static void gotoPermissionSettings(Context context, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void report(Activity activity, String[] permissions, int[] results, OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        for (int i = 0; i < permissions.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                quick |= !activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.noPermission(denied, quick);
        }
    }

    /** 收取系统权限申请结果的无界面 Fragment */
    public static final class PermissionFragment extends Fragment {

        private OnPermission mCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback != null && activity != null) {
                report(activity, permissions, grantResults, mCallback);
            }
        }
    }
}
