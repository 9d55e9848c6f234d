// Stand-in for shrunk kotlinx.coroutines code: the producer scope that download states are sent to.
package Nc

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadState
import kotlinx.coroutines.channels.ProducerScope

internal typealias s_2 = ProducerScope<DownloadState>
