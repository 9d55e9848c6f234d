package app.callbacks

/** An error reply: its code, message and details. */
class ChannelError(val code: String, message: String?, val details: Any?) : Exception(message)

/**
 * The reply to a send: a list of more than one item is an error [code, message, details], any other list a success,
 * and no list means nothing listens on the channel that kind names.
 */
class ReplyHandler(val callback: (Result<Unit>) -> Unit, val kind: Int) : (Any?) -> Unit {

    override fun invoke(reply: Any?) {
        val list = reply as? List<*>
        callback(when {
            list == null -> Result.failure(ChannelError("channel-error", "Nothing listens on channel ${channelName()}", ""))
            list.size > 1 -> Result.failure(ChannelError(list[0] as String, list[1] as String?, list[2]))
            else -> Result.success(Unit)
        })
    }

    private fun channelName() = "dev.flutter.pigeon.webview_flutter_android.WebViewClient." + when (kind) {
        12 -> "onFormResubmission"
        13 -> "onReceivedSslError"
        2 -> "onReceivedHttpError"
        10 -> "onReceivedError"
        else -> "onReceivedRequestError"
    }
}

typealias ReplyListener = ReplyHandler
