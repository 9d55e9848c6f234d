package app.sync

import change.Wrapped
import java.util.HashMap
import reply.MethodResult

internal suspend fun changeFetch(context: SyncContext, fromToken: String?, callback: MethodResult) {
    try {
        val changes = context.client.getChanges(fromToken)
        // A null conversion fails the !! below and is reported as GET_CHANGES_FAIL. Each change
        // becomes a one-entry map keyed by its class name, and Wrapped ones nest their record the
        // same way.
        val o = context.converter.convert(HashMap::class.java, changes) as HashMap<String, Any>?
        o!!["changes"] = changes.changes.map { c ->
            if (c is Wrapped<*>) hashMapOf(c::class.simpleName to hashMapOf(c.record::class.simpleName to context.converter.convert(HashMap::class.java, c.record)))
            else hashMapOf(c::class.simpleName to context.converter.convert(HashMap::class.java, c))
        }
        callback.success(o)
    } catch (e: Throwable) {
        callback.error("GET_CHANGES_FAIL", e.localizedMessage, e)
    }
}
