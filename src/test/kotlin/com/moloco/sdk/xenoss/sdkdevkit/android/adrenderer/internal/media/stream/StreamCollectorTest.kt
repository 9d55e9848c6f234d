/*
 * Checks that StreamCallbacks.states() turns callback calls into a flow of download states. The
 * flow ends after Complete or Failure, and all three callbacks are nulled once it closes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.File

class StreamCollectorTest {
    private fun run(report: StreamCallbacks.() -> Unit): String = runBlocking {
        val callbacks = StreamCallbacks()
        // Dispatchers.Unconfined starts the collection straight away, so the callbacks are
        // registered before report() calls them.
        val states = async(Dispatchers.Unconfined) { callbacks.states().toList() }
        callbacks.report()
        val printed = states.await().toString()
        // A callback left non-null after the flow closes would make this assertion fail.
        assertNull(callbacks.onProgress ?: callbacks.onComplete ?: callbacks.onFailure)
        printed
    }

    @Test(timeout = 5000)
    fun progressThenCompletionEndsTheStream() {
        val file = File("ad.mp4")
        assertEquals("[InProgress(file=ad.mp4, progress=40%), Complete(file=ad.mp4)]", run {
            // DownloadProgress(40) prints as "40%".
            onProgress!!(file, DownloadProgress(40))
            onComplete!!(file)
        })
    }

    @Test(timeout = 5000)
    fun failureEndsTheStream() {
        assertEquals("[Failure(failure=MediaFailure(reason=timeout))]", run { onFailure!!(MediaFailure("timeout")) })
    }
}
