// Stands in for the record-store client library's reply.MethodResult: keeps the one reply a method call gets.
package reply

import kotlinx.coroutines.CompletableDeferred

class MethodResult {
    val reply = CompletableDeferred<Any?>()
    fun success(value: Any?) { reply.complete(value) }
    fun error(code: String, message: String?, details: Any?) { reply.complete(Error(code, message, details)) }

    data class Error(val code: String, val message: String?, val details: Any?)
}
