// Plain stand-in for the ad SDK's com.five_corp.ad.internal.adselector types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.five_corp.ad.internal.adselector

import recorder.Recorder

class b_2
class a_2 {
    fun a(list: List<*>, context: com.five_corp.ad.internal.context.i_2, b: b_2) = Recorder.record("a_2.a", this, list, context, b)
}
