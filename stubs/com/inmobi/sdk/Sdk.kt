// Plain stand-in for the ad SDK's com.inmobi.sdk types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.inmobi.sdk

import recorder.Recorder

class SdkInitializationListener
object InMobiSdk {
    fun a(context: android.content.Context, listener: SdkInitializationListener, accountId: String, config: org.json.JSONObject) = Recorder.record("InMobiSdk.a", context, listener, accountId, config)
}
