// Stand-in for utilcode's PermissionUtils: asks nothing, tells which permissions the app lacks.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.Arrays;

public class PermissionUtils {
    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener, Object rationale) {
        // Calls back at once, ignoring requestCode and rationale; real Android requests answer
        // later.
        String[] denied = Arrays.stream(permissions).filter(p -> activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED).toArray(String[]::new);
        if (denied.length == 0) listener.onPermissionGranted();
        else listener.onPermissionDenied(denied);
    }
}
