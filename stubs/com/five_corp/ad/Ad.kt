// Plain stand-in for the ad SDK's com.five_corp.ad types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.five_corp.ad

import recorder.Recorder

class AdReportDialogActivity
class AdLoader {
    class CollectSignalCallback
    fun a(callback: CollectSignalCallback, l: com.five_corp.ad.internal.l, context: com.five_corp.ad.internal.context.g_2?) = Recorder.record("AdLoader.a", this, callback, l, context)
}
