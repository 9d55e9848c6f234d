// Plain stand-in for the ad SDK's com.chartboost.sdk.ads types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.chartboost.sdk.ads

class Ad
