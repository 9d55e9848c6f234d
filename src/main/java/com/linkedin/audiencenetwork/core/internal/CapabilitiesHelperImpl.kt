package com.linkedin.audiencenetwork.core.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.linkedin.audiencenetwork.core.CapabilitiesHelper
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler

/**
 * Provides details of Android capabilities at the current SDK level
 */
internal class CapabilitiesHelperImpl(
    private val appContext: Context,
    private val exceptionHandler: LiUncaughtExceptionHandler,
) : CapabilitiesHelper {
    /**
     * Check if permission is granted by the user
     *
     * @param permission is Android's permission that is being checked
     * @return [Boolean] whether the permission is granted or not. Can be `null` if
     *      the permission was not checked by the SDK.
     */
    override fun isPermissionGranted(permission: String): Boolean? {
        // Anything not starting with PERMISSION_PREFIX is reported as not granted without asking
        // the system.
        return if (permission.isEmpty() || !permission.startsWith(PERMISSION_PREFIX)) {
            false
        } else if (isNearbyDevicesPermission(permission)) {
            // From S it is checked directly; on older SDKs a grant of ACCESS_FINE_LOCATION stands
            // in for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isGrantedSpecial(permission, Build.VERSION_CODES.S)
            } else {
                isGrantedRegular(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else if (isAccessBackgroundLocationPermission(permission) ||
            isActivityRecognitionPermission(permission)
        ) {
            // Both permissions exist only from Q, so on older SDKs the answer is null, meaning
            // "not checked", rather than false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isGrantedSpecial(permission, Build.VERSION_CODES.Q)
            } else {
                null
            }
        } else {
            // All other permissions are checked directly on any SDK level.
            isGrantedRegular(permission)
        }
    }

    /**
     * Whether the permission is [android.Manifest.permission.ACCESS_BACKGROUND_LOCATION],
     * which is only available on SDK 29+
     */
    private fun isAccessBackgroundLocationPermission(permission: String) =
        permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION

    /**
     * Whether the permission is [android.Manifest.permission.ACTIVITY_RECOGNITION],
     * which is only available on SDK 29+
     */
    private fun isActivityRecognitionPermission(permission: String) =
        permission == Manifest.permission.ACTIVITY_RECOGNITION

    /**
     * Whether the permission is [android.Manifest.permission_group.NEARBY_DEVICES],
     * which is only available on SDK 31+
     */
    private fun isNearbyDevicesPermission(permission: String) =
        permission == Manifest.permission_group.NEARBY_DEVICES

    /**
     * Indicating that the app is granted with permission if [Build.VERSION.SDK_INT] is at least minSdkIntForPermission;
     * if SDK is lower than minSdkIntForPermission it reports an error
     * and simply returns `null`
     */
    private fun isGrantedSpecial(
        permission: String,
        minSdkIntForPermission: Int,
    ): Boolean? {
        // Repeats the caller's SDK guard; reaching the else branch means a caller skipped that
        // guard.
        return if (Build.VERSION.SDK_INT >= minSdkIntForPermission) {
            appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } else {
            // A wrong-SDK call is reported and then returns null instead of asking the system for
            // a permission it may not know.
            exceptionHandler.reportNonFatalAndThrowInDebug(
                TAG,
                message = {
                    "'$permission.isGrantedSpecial()' method should not be called on SDKs lower than $minSdkIntForPermission"
                },
            )
            null
        }
    }

    /**
     * Indicating that the app is granted with permission when any minSdkVersion
     */
    private fun isGrantedRegular(permission: String) =
        appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val TAG: String = "CapabilitiesHelperImpl"
        const val PERMISSION_PREFIX = "android.permission"
    }
}
