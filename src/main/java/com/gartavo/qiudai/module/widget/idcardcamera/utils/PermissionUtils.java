/*
 * Checks a set of runtime permissions and asks only for the ones not yet granted. The caller
 * continues right away on true; on false it has to wait for the activity's permission callback
 * with the same request code.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * True when every permission is held already; otherwise asks for the missing ones with the
     * request code (the answer reaches the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean checkPermissionFirst(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        // The array must be non-null, since the loop reads it directly; an empty array means
        // nothing is missing and gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested, so granted ones are not shown to the user
        // again.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
