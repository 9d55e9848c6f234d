package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import Ic.x_2
import Nc.s_2
import E5.S_2
import Hc.q_2

// Points the callbacks at the scope, then suspends on it.
internal suspend fun StreamCallbacks.collect(scope: s_2) {
    // Only the trailing number tells the completion handler apart from the failure handler.
    onProgress = x_2(scope, 12)
    onComplete = StreamLambdaGroup(scope, 0)
    onFailure = StreamLambdaGroup(scope, 1)
    S_2.Q(scope, q_2(this, 29))
}
