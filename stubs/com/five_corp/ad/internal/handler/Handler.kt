// Plain stand-in for the ad SDK's com.five_corp.ad.internal.handler types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.five_corp.ad.internal.handler

import recorder.Recorder

class b_2 {
    fun a(activity: com.five_corp.ad.AdReportDialogActivity, view: com.five_corp.ad.internal.view.G_2, text: String) = Recorder.record("b_2.a", this, activity, view, text)
}
