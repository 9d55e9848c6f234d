package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

/** The event a companion reports when its target is handled. */
object CompanionEvent
