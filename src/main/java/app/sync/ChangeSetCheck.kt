/*
 * Replies whether every id, expanded by RecordTypes with the optional readOnly flag, appears among
 * the client's fetched record ids.
 */
package app.sync

import channel.Options
import reply.MethodResult

internal suspend fun changeSetCheck(options: Options, context: SyncContext, ids: ArrayList<String>, callback: MethodResult) {
    // readOnly is optional, default to false
    val readOnly = options["readOnly"] as Boolean? ?: false
    val recordIds = context.client.recordIds().fetch()
    callback.success(recordIds.containsAll(RecordTypes.expand(ids, readOnly)))
}
