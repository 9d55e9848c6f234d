/*
 * Maps each level to one android.util.Log call under the caller's tag; the short forms pass no
 * throwable, so the interface's null default applies.
 */
package com.linkedin.audiencenetwork.core.internal

import android.util.Log

import com.linkedin.audiencenetwork.core.logging.Logger

/**
 * Writes to [Log]; [d] and [w] write under [TAG].
 */
internal class LoggerImpl : Logger {
    override fun debug(packageName: String, message: () -> String, throwable: Throwable?) {
        // The message lambda is run on every call here.
        Log.d(packageName, message(), throwable)
    }

    override fun warn(packageName: String, message: () -> String, throwable: Throwable?) {
        Log.w(packageName, message(), throwable)
    }

    override fun error(packageName: String, message: () -> String, throwable: Throwable?) {
        Log.e(packageName, message(), throwable)
    }

    override fun d(message: () -> String) = debug(TAG, message)

    override fun w(message: () -> String) = warn(TAG, message)

    private companion object {
        const val TAG: String = "LiCore"
    }
}
