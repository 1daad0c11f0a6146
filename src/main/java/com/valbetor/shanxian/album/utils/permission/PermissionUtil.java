/*
 * Checks runtime permissions from an Activity, requests only the missing ones, and sorts the
 * outcome into three callbacks. The Activity's permission-result handler passes its arrays to
 * onPermissionResult. That method calls onSuccess only when every listed permission was granted;
 * otherwise it calls one of the other two callbacks, based on the first denied permission.
 */
package com.valbetor.shanxian.album.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * 相册所需权限的检查与申请; 申请结果经 onPermissionResult 分成 成功 / 需说明 / 永久拒绝
 */
public class PermissionUtil {
    /**
     * The Activity's result handler matches this code to route results to onPermissionResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 12;

    public interface PermissionCallBack {
        /** 全部授予 */
        void onSuccess();

        /** 被拒绝, 仍可再次申请 */
        void onShouldShow();

        /** 被拒绝且不再询问 */
        void onFailed();
    }

    /**
     * 全部已授予时返回 true; 否则向用户申请缺少的权限 (结果到 onRequestPermissionsResult) 并返回 false
     */
    public static boolean checkAndRequestPermissionsInActivity(Activity cxt, String... checkPermissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : checkPermissions) {
            if (ContextCompat.checkSelfPermission(cxt, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(cxt, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    public static void onPermissionResult(Activity cxt, String[] permissions, int[] grantResults,
                                          PermissionCallBack listener) {
        // An empty result produces no callback at all.
        if (permissions.length == 0) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            // The first denied permission decides the outcome: with a rationale available the
            // caller may ask again, otherwise the denial is final. Exactly one callback is called
            // before returning.
            if (ActivityCompat.shouldShowRequestPermissionRationale(cxt, permissions[i])) {
                listener.onShouldShow();
            } else {
                listener.onFailed();
            }
            return;
        }
        listener.onSuccess();
    }
}
