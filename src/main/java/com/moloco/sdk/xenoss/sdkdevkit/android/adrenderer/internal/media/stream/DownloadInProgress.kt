package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/**
 * Represents the state of a download that is currently in progress.
 *
 * @property file The file being downloaded
 * @property progress The current progress of the download
 */
internal data class DownloadInProgress(val file: File, val progress: DownloadProgress) : DownloadState() {
    /**
     * Short label like the sibling states; the progress text comes from DownloadProgress's own
     * toString.
     */
    override fun toString(): String = "InProgress(file=$file, progress=$progress)"
}
