// Plain stand-in for the ad SDK's com.applovin.impl.sdk.utils types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.applovin.impl.sdk.utils

import recorder.Recorder

object ImageViewUtils {
    fun b(url: String, sdk: com.applovin.impl.sdk.l?, view: android.widget.ImageView, uri: android.net.Uri) = Recorder.record("ImageViewUtils.b", url, sdk, view, uri)
}
