package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

/** A companion ad: [handler] opens its [target]; its events go to [listener]. */
class CompanionController(val target: String, val handler: Handler, private val listener: (CompanionEvent) -> Unit) {
    fun interface Handler {
        fun handle(target: String)
    }

    fun onEvent(event: CompanionEvent) = listener(event)
}
