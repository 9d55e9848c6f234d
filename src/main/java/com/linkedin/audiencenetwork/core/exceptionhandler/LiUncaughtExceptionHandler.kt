package com.linkedin.audiencenetwork.core.exceptionhandler

interface LiUncaughtExceptionHandler {
    /**
     * Both message and throwable default to null, so either may be left out.
     */
    fun reportNonFatalAndThrowInDebug(
        packageName: String,
        message: (() -> String?)? = null,
        throwable: Throwable? = null,
    )

    fun shouldHandle(
        thread: Thread,
        exception: Throwable,
    ): Boolean
}
