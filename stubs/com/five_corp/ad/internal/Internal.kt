// Plain stand-in for the ad SDK's com.five_corp.ad.internal types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.five_corp.ad.internal

class l
