/*
 * Fetches changes since an optional token and replies with their converted map, where each change
 * is keyed by its class's simple name and a Wrapped change also nests its record under the
 * record's class name.
 */
package app.sync

import change.Wrapped
import java.util.HashMap
import reply.MethodResult

internal suspend fun changeFetch(context: SyncContext, fromToken: String?, callback: MethodResult) {
    try {
        val changes = context.client.getChanges(fromToken)
        // The !! throws if conversion yields null; the catch then reports GET_CHANGES_FAIL.
        val map = context.converter.convert(HashMap::class.java, changes) as HashMap<String, Any>?
        map!!["changes"] = changes.changes.map { change ->
            if (change is Wrapped<*>) hashMapOf(change::class.simpleName to hashMapOf(change.record::class.simpleName to context.converter.convert(HashMap::class.java, change.record)))
            else hashMapOf(change::class.simpleName to context.converter.convert(HashMap::class.java, change))
        }
        callback.success(map)
    } catch (e: Throwable) {
        callback.error("GET_CHANGES_FAIL", e.localizedMessage, e)
    }
}
