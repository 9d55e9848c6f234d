package app.callbacks

import android.util.Log

/** The callback of the WebViewClient sends: a failure is written to the log, a success needs nothing. */
class CallbackFactory(kind: Int) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        result.exceptionOrNull()?.let { Log.e("WebViewClientProxy", it.message, it) }
    }
}
