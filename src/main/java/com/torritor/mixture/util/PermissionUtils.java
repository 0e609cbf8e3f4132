/*
 * Wraps PermissionX runtime permission requests behind a two-method callback, with fixed requests
 * for camera plus storage reading and for storage writing, and a general form that takes any
 * permission list. All three build the same chain: the explain-reason and forward-to-settings
 * hooks both report onDenied without showing any dialog, and the final result reports onGranted
 * only when every requested permission was granted. A partial grant reaches the final result but
 * calls neither method there.
 */
package com.torritor.mixture.util;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

/**
 * 权限申请工具类
 */
public class PermissionUtils {

    // 定义一个回调接口
    public interface PermissionCallback {
        /**
         * Called from the final result, and only when all requested permissions are granted.
         */
        void onGranted();
        /**
         * Called from the explain-reason or forward-to-settings hook, once each time either one
         * fires.
         */
        void onDenied();
    }

    /**
     * 检查并申请相机和存储权限
     * @param activity Activity实例
     * @param callback 权限回调
     */
    public static void requestCameraAndStorage(FragmentActivity activity, PermissionCallback callback) {
        PermissionX.init(activity)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    callback.onDenied();
                })
                .onForwardToSettings((scope, deniedList) -> {
                    callback.onDenied();
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callback.onGranted();
                    }
                });
    }

    /**
     * 检查并申请WRITE_EXTERNAL_STORAGE权限
     * @param activity Activity实例
     * @param callback 权限回调
     */
    public static void requestWriteStorage(FragmentActivity activity, PermissionCallback callback) {
        PermissionX.init(activity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    callback.onDenied();
                })
                .onForwardToSettings((scope, deniedList) -> {
                    callback.onDenied();
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callback.onGranted();
                        // 权限已授予的处理
                    }
                });
    }

    /**
     * 通用权限申请方法
     * @param activity Activity实例
     * @param callback 权限回调
     * @param permissions 需要申请的权限列表
     */
    public static void requestPermissions(FragmentActivity activity,
                                          PermissionCallback callback,
                                          String... permissions) {
        PermissionX.init(activity)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList) -> {
                    callback.onDenied();
                })
                .onForwardToSettings((scope, deniedList) -> {
                    callback.onDenied();
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callback.onGranted();
                        // 权限已授予的处理
                    }
                });
    }
}
