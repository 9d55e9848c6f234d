package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure

/**
 * Represents a failed download state.
 *
 * @property failure The failure that occurred during the download
 */
internal data class DownloadFailure(val failure: MediaFailure) : DownloadState() {
    /**
     * Overrides the data-class default so logs show Failure(...) rather than DownloadFailure(...).
     */
    override fun toString(): String = "Failure(failure=$failure)"
}
