package com.mivotix.mylocation;

/**
 * Callback passed to PermissionHelper.request from HomeActivity.onCreate; it takes no action on
 * grant or denial.
 */
class PermissionCallbackAdapter implements PermissionHelper.PermissionCallback {


    @Override
    public void onSuccess() {

    }

    @Override
    public void onDenied() {

    }

    final HomeActivity activity;

    PermissionCallbackAdapter(HomeActivity activity) {
        this.activity = activity;
    }
}
