/*
 * Requests a changes token for the given type names and passes it to the callback, reporting any
 * failure as GET_CHANGES_TOKEN_FAIL.
 */
package app.sync

import request.ChangeTokenRequest
import reply.MethodResult

internal suspend fun changeTokenFetch(callback: MethodResult, context: SyncContext, types: Set<String>) {
    try {
        callback.success(context.client.getChangesToken(ChangeTokenRequest(types)))
    } catch (e: Throwable) {
        callback.error("GET_CHANGES_TOKEN_FAIL", e.localizedMessage, e)
    }
}
