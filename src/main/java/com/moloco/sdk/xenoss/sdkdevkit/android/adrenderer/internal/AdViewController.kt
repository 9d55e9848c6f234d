package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/** Controls an ad view; [listener] hears its events. */
class AdViewController(var listener: Listener? = null) {
    fun interface Listener {
        fun onEvent()
    }
}
