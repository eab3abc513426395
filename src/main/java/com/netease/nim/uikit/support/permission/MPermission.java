/*
 * Builds a one-shot permission request through chained calls: with(...) picks the host,
 * setRequestCode and permissions fill in the request, and request() either answers at once or
 * hands the missing permissions to the platform. The host must pass its own permission result
 * callback to the matching static onRequestPermissionsResult, which sorts the outcome and calls
 * back. Callbacks are found by reflection on the host's methods, matched by annotation type and
 * request code, so the code given to setRequestCode must equal the value on the annotations.
 */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for an activity or fragment and answers through its methods
 * annotated with the request code: @OnMPermissionGranted when all are held, @OnMPermissionDenied
 * or @OnMPermissionNeverAskAgain otherwise.
 */
public class MPermission {

    /**
     * Always an Activity or an androidx Fragment, since only the two factories call the private
     * constructor.
     */
    private final Object object;
    private int requestCode;
    private String[] permissions;

    private MPermission(Object object) {
        this.object = object;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public static MPermission with(Fragment fragment) {
        return new MPermission(fragment);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Permissions already held answer at once; the rest are asked for. */
    public void request() {
        // A fragment with no activity yields null here, and the request then ends with no callback
        // at all.
        Activity activity = object instanceof Fragment ? ((Fragment) object).getActivity() : (Activity) object;
        if (activity == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Permissions must be set before request(); only those not yet held are passed on, so with
        // two of three held a one-element array is sent.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invoke(object, OnMPermissionGranted.class, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(denied.toArray(new String[0]), requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        answer(activity, activity, requestCode, permissions, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        answer(fragment, fragment.getActivity(), requestCode, permissions, grantResults);
    }

    private static void answer(Object object, Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        // Each result is paired with the permission at the same index.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result array also leaves denied empty, so the length check makes it count as a
        // denial rather than a grant.
        if (denied.isEmpty() && grantResults.length > 0) {
            invoke(object, OnMPermissionGranted.class, requestCode);
            return;
        }
        boolean neverAskAgain = false;
        for (String permission : denied) {
            // A denied permission for which no rationale should be shown is taken as
            // never-ask-again, and one such permission is enough; without an activity the flag
            // stays false.
            if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                neverAskAgain = true;
            }
        }
        // If never-ask-again holds but the host has no handler for it, the denied handler is
        // called instead.
        if (!neverAskAgain || !invoke(object, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(object, OnMPermissionDenied.class, requestCode);
        }
    }

    /** Calls the object's method carrying the annotation with this request code; false if none. */
    private static boolean invoke(Object object, Class<? extends Annotation> type, int requestCode) {
        // Only methods declared on the object's own class are searched, not inherited ones; the
        // first match wins and is called with no arguments.
        for (Method method : object.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation != null && codeOf(annotation) == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(object);
                    return true;
                } catch (Exception e) {
                    // Failures inside the callback, or reflection errors, surface as an unchecked
                    // exception.
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) return ((OnMPermissionGranted) annotation).value();
        if (annotation instanceof OnMPermissionDenied) return ((OnMPermissionDenied) annotation).value();
        // Only the three annotation types reach here from invoke, so anything not matched above is
        // taken as the third.
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
