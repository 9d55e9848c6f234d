package com.linkedin.audiencenetwork.core.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * Utility to keep track of whether the SDK is initialized for shutdown
 */
internal object ServiceUtils {
    private const val initializationForShutdownState = "initialization_for_shutdown"

    /** Returns the shared preferences holding the initialization-for-shutdown state. */
    private fun getStorageStateSharedPreferences(appContext: Context): SharedPreferences {
        return appContext.getSharedPreferences(
            "init_for_shutdown_shared_preferences",
            Context.MODE_PRIVATE,
        )
    }

    /** Returns whether or not the SDK is initialized for shut down. */
    fun isInitializedForShutdown(appContext: Context): Boolean {
        // A missing key reads as false, so a fresh install counts as not initialized for shutdown.
        return getStorageStateSharedPreferences(appContext)
            .getBoolean(initializationForShutdownState, false)
    }

    /** Sets the state for whether or not the SDK is initialized for shutdown. */
    fun initializeForShutdown(
        appContext: Context,
        shouldInitializeForShutdown: Boolean,
    ) {
        // Writes only when the stored value differs, skipping redundant edits. apply() updates
        // memory at once and writes to disk in the background.
        if (isInitializedForShutdown(appContext) != shouldInitializeForShutdown) {
            getStorageStateSharedPreferences(appContext)
                .edit()
                .putBoolean(initializationForShutdownState, shouldInitializeForShutdown)
                .apply()
        }
    }
}
