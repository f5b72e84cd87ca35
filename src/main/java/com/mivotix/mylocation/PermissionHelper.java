/*
 * Requests runtime permissions and reports the outcome through a PermissionCallback. request
 * stores the activity, request code and callback, then either succeeds at once or asks the system
 * for the permissions not yet granted. The system's answer reaches handleResult through the
 * activity's onRequestPermissionsResult, so request must run first, since it sets the code and
 * callback that handleResult uses.
 */
package com.mivotix.mylocation;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private Activity activity;
    private int requestCode;
    private PermissionCallback callback;

    /**
     * Each call replaces the stored activity, code and callback, so only the latest request is
     * answered.
     */
    public void request(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;

        // Below API 23 permissions are granted at install time, so onSuccess runs at once without
        // asking.
        if (!isRuntimePermissionNeeded()) callback.onSuccess();
        else requestPermissions(permissions, requestCode);
    }

    private boolean isRuntimePermissionNeeded() {
        return Build.VERSION.SDK_INT >= 23;
    }

    private void requestPermissions(String[] permissions, int requestCode) {
        permissions = filterUngranted(permissions);
        // If every permission is already granted, onSuccess runs at once and no system dialog or
        // handleResult call follows.
        if (permissions.length == 0) {
            callback.onSuccess();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    private String[] filterUngranted(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions){
            if (!isPermissionGranted(permission)) list.add(permission);
        }
        // Keeps the input order; for example, with only fine location granted, the two storage
        // permissions remain.
        return list.toArray(new String[0]);
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void handleResult(int requestCode, int[] grantResults) {
        // A result for another request code is ignored, and no callback runs.
        if (requestCode != this.requestCode) return;

        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0) {
            for (int grant : grantResults) {
                // The first denied entry calls onDenied once and stops; for example, a granted
                // then a denied entry gives onDenied, and onSuccess runs only when all entries are
                // granted.
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    callback.onDenied();
                    return;
                }
            }
            callback.onSuccess();
        } else {
            callback.onDenied();
        }
    }

    public interface PermissionCallback {
        void onSuccess();

        void onDenied();
    }
}
