/*
 * Runs each channel method call in a coroutine of the given scope, picking the function by method
 * name, and answers through the MethodResult, so onMethodCall returns before any reply exists.
 */
package app.sync

import channel.Options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reply.MethodResult

// The start: the channel calls it with each method call, and it runs the matching function in scope.
class SyncMethodHandler(private val context: SyncContext, private val scope: CoroutineScope) {
    @Suppress("UNCHECKED_CAST")
    fun onMethodCall(method: String, options: Options, result: MethodResult) {
        scope.launch {
            // An unmatched name is answered with UNKNOWN_METHOD and the name as message;
            // changeSetCheck gets its own copy of the types list.
            when (method) {
                "changeFetch" -> changeFetch(context, options["token"] as String?, result)
                "changeSetCheck" -> changeSetCheck(options, context, ArrayList(options["types"] as List<String>), result)
                "changeTokenFetch" -> changeTokenFetch(result, context, (options["types"] as List<String>).toSet())
                "recordQuery" -> recordQuery(options, result, context)
                else -> result.error("UNKNOWN_METHOD", method, null)
            }
        }
    }
}
