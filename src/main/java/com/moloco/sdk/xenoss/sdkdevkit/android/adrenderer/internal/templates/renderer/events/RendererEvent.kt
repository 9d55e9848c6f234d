package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events

/** An event a template renderer reports, known under one or more names. */
class RendererEvent(private vararg val names: String) {
    fun names(): List<String> = names.toList()
}
