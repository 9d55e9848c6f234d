// Stand-in for shrunk library code: run when a download stream closes (kind 29), it clears the callbacks.
package Hc

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamCallbacks

internal class q_2(private val callbacks: StreamCallbacks, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callbacks.onProgress = null
        callbacks.onComplete = null
        callbacks.onFailure = null
    }
}
