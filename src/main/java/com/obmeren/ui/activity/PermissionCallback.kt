/*
 * Dialog callback that requests storage permission on the activity with code 100, answered in its
 * onRequestPermissionsResult.
 */
package com.obmeren.ui.activity

import app.core.util.PermissionHelper
import com.obmeren.ui.dialog.ApplyPermissionDialog

class PermissionCallback(private val activity: ScannerModelApplyActivity) :
    ApplyPermissionDialog.PermissionCallback {
    override fun call() {
        PermissionHelper.requestStoragePermission(activity, 100)
    }
}
