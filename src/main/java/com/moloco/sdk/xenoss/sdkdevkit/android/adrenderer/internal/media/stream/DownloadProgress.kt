package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

/** How far a download is, in percent; prints as the progress text. */
internal data class DownloadProgress(val percent: Int) {
    override fun toString(): String = "$percent%"
}
