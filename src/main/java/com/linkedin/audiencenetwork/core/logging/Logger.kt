package com.linkedin.audiencenetwork.core.logging

/** Messages are lambdas, so their text is built only when written. */
interface Logger {
    fun debug(packageName: String, message: () -> String, throwable: Throwable? = null)

    fun warn(packageName: String, message: () -> String, throwable: Throwable? = null)

    fun error(packageName: String, message: () -> String, throwable: Throwable? = null)

    fun d(message: () -> String)

    fun w(message: () -> String)
}
