package com.linkedin.audiencenetwork.core.internal

import android.content.Context
import android.content.pm.ApplicationInfo

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger

internal class LiUncaughtExceptionHandlerImpl(
    private val appContext: Context,
    private val logger: Logger,
) : LiUncaughtExceptionHandler {
    override fun reportNonFatalAndThrowInDebug(
        packageName: String,
        message: (() -> String?)?,
        throwable: Throwable?,
    ) {
        val text = message?.invoke()
        logger.error(packageName, { "Non-fatal: $text" }, throwable)
        // Only a debuggable app throws, so a release app goes on after the report.
        if (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            throw IllegalStateException("$packageName: $text", throwable)
        }
    }

    /** Whether any frame of [exception] lies in this SDK's code. */
    override fun shouldHandle(
        thread: Thread,
        exception: Throwable,
    ): Boolean = exception.stackTrace.any { it.className.startsWith(SDK_PACKAGE) }

    private companion object {
        const val SDK_PACKAGE: String = "com.linkedin.audiencenetwork."
    }
}
