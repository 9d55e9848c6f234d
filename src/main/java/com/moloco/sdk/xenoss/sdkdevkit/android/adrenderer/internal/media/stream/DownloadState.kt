package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

/** The state of a media download: in progress, complete or failed. */
internal sealed class DownloadState
