/*
 * checkPermissions reports at once when everything is granted, and otherwise asks only for the
 * missing permissions. The activity must forward onRequestPermissionsResult, which reports once
 * and refuses if any grant is denied.
 */
package com.koloce.kulibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for kulibrary's PermissionsUtils: asks for what is not granted yet, then reports. */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 0x100;
    private static final PermissionsUtils instance = new PermissionsUtils();
    private IPermissionsResult result;

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }

    public static PermissionsUtils getInstance() {
        return instance;
    }

    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissons();
            return;
        }
        this.result = result;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) return;
        IPermissionsResult pending = result;
        result = null;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                pending.forbitPermissons();
                return;
            }
        }
        pending.passPermissons();
    }
}
