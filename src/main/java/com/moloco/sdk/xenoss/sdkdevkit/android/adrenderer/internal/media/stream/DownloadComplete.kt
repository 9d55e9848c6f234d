package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/**
 * Represents a completed download state.
 *
 * @property file The downloaded file containing the media content
 */
internal data class DownloadComplete(val file: File) : DownloadState() {
    /**
     * Prints as Complete(...) without the class name, like the other states.
     */
    override fun toString(): String = "Complete(file=$file)"
}
