/*
 * Maps a permission category to Android permission names and checks them all against the
 * configured context in one synchronous pass. init returns early when there is no context. It
 * calls onGranted only when every listed permission is granted, and otherwise only logs the names;
 * it never asks the user for anything.
 */
package com.didi.sdk.business.api

import android.Manifest
import android.content.pm.PackageManager
import com.didi.sdk.business.api.model.PermissionCategory

/**
 * Checks the permissions of the configured category; when the app holds them all, the callback
 * is told.
 */
class PermissionManager private constructor() {
    fun init(config: PermissionConfig) {
        val context = config.context ?: return
        val permissions = permissionsOf(config.mode)
        // all on an empty list is true, so an unknown category counts as granted and the callback
        // fires.
        if (permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            config.callback?.onGranted()
        } else {
            ErrorLogger.getInstance().info(TAG, "permissions not granted: ${permissions.joinToString()}")
        }
    }

    companion object {
        private const val TAG = "PermissionManager"
        private val INSTANCE = PermissionManager()

        @JvmStatic
        fun getInstance() = INSTANCE

        /** The Android permissions a [PermissionCategory] stands for; none for an unknown one. */
        private fun permissionsOf(@PermissionCategory mode: Int): List<String> = when (mode) {
            PermissionCategory.CAMERA -> listOf(Manifest.permission.CAMERA)
            PermissionCategory.LOCATION -> listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionCategory.PHONE_INFO -> listOf(Manifest.permission.READ_PHONE_STATE)
            PermissionCategory.SDCARD -> listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else -> emptyList()
        }
    }
}
