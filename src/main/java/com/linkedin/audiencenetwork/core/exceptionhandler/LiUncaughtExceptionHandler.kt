package com.linkedin.audiencenetwork.core.exceptionhandler

interface LiUncaughtExceptionHandler {
    /**
     * Both msg and throwable default to null, so either may be left out.
     */
    fun reportNonFatalAndThrowInDebug(
        classTag: String,
        msg: (() -> String?)? = null,
        throwable: Throwable? = null,
    )

    fun shouldHandle(
        thread: Thread,
        exception: Throwable,
    ): Boolean
}
