// Stand-in for shrunk library code: the download progress callback, and the stdlib's blank-text check.
package Ic

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadInProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadProgress
import Nc.s_2
import java.io.File

/** Kind 12: sends each progress report to [scope]. */
internal class x_2(private val scope: s_2, private val kind: Int) : (File, DownloadProgress) -> Unit {
    override fun invoke(file: File, progress: DownloadProgress) {
        scope.trySend(DownloadInProgress(file, progress))
    }
}

object p_2 {
    fun s1(text: CharSequence): Boolean = text.isBlank()
}
