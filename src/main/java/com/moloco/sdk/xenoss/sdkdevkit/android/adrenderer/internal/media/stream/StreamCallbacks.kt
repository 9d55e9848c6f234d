package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.File

/** The callbacks a download reports through; null when nothing listens. */
internal class StreamCallbacks {
    var onProgress: ((File, DownloadProgress) -> Unit)? = null
    var onComplete: ((File) -> Unit)? = null
    var onFailure: ((MediaFailure) -> Unit)? = null
}

/** The download's states as a stream, ending after completion or failure. */
internal fun StreamCallbacks.states(): Flow<DownloadState> = callbackFlow { collect(this) }
