package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure
import Nc.s_2
import java.io.File

// The completion (kind 0) and failure (kind 1) callbacks: each sends its state, then closes the stream.
internal class StreamLambdaGroup(private val scope: s_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        scope.trySend(if (kind == 0) DownloadComplete(p1 as File) else DownloadFailure(p1 as MediaFailure))
        scope.close()
    }
}
