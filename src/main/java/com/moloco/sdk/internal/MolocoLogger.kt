package com.moloco.sdk.internal

import android.util.Log

/** Writes the SDK's messages to the log. */
object MolocoLogger {
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
