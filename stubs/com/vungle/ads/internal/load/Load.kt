// Plain stand-in for the ad SDK's com.vungle.ads.internal.load types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.vungle.ads.internal.load

import recorder.Recorder

class g_2
class c_2 {
    companion object {
        fun a(request: com.vungle.ads.internal.downloader.k_2, g: g_2, self: c_2, b: com.vungle.ads.internal.downloader.b_2) = Recorder.record("c_2.a", request, g, self, b)
        fun a(file: java.io.File, self: c_2, request: com.vungle.ads.internal.downloader.k_2, g: g_2) = Recorder.record("c_2.a", file, self, request, g)
    }
}
