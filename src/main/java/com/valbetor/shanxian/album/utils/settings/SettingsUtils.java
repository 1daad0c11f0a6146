/*
 * Opens the system app details screen for the given package, so the user can change permissions
 * there. The return is reported to the activity under REQUEST_CODE_APP_DETAILS.
 */
package com.valbetor.shanxian.album.utils.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开系统设置页 (权限被拒且不再询问时, 让用户自己去开)
 */
public class SettingsUtils {
    /** 从应用详情页返回时的请求码 */
    public static final int REQUEST_CODE_APP_DETAILS = 14;

    /**
     * 打开本应用的应用详情页
     */
    public static void startMyApplicationDetailsForResult(Activity cxt, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        try {
            cxt.startActivityForResult(intent, REQUEST_CODE_APP_DETAILS);
        } catch (Exception e) {
            // If no activity handles the intent, the exception is printed and nothing opens.
            e.printStackTrace();
        }
    }
}
