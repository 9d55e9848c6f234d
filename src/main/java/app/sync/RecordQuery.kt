/*
 * Reads query options, resolves the record type and a time range, then replies with the client's
 * converted page of records or a GET_RECORD_FAIL error.
 */
package app.sync

import request.RecordRequest
import range.TimeRange
import reply.MethodResult
import channel.Options
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.HashMap

internal suspend fun recordQuery(args: Options, callback: MethodResult, context: SyncContext) {
    val type: String = args["type"] as String? ?: ""
    val startTime: String? = args["startTime"] as String?
    val endTime: String? = args["endTime"] as String?
    val pageSize: Int = args["pageSize"] as Int? ?: 9999999
    val pageToken: String? = args["pageToken"] as String?
    val ascendingOrder: Boolean = args["ascendingOrder"] as Boolean? ?: true

    try {
        // Missing bounds default to the 24 hours ending now; given strings are parsed as ISO local
        // date-times, and a parse failure lands in the catch.
        val start = startTime?.let { LocalDateTime.parse(it) } ?: LocalDateTime.now().minus(1, ChronoUnit.DAYS)
        val end = endTime?.let { LocalDateTime.parse(it) } ?: LocalDateTime.now()

        // A type name not in RecordTypes.byName throws here and is reported as GET_RECORD_FAIL.
        val recordType = RecordTypes.byName[type] ?: throw Throwable("Unsupported type $type")
        // The requested range must not be empty
        require(start.isBefore(end)) { "end time needs be after start time" }
        val recordRequest = RecordRequest(recordType,
                TimeRange(null, null, start, end), ascendingOrder = ascendingOrder, pageSize = pageSize, pageToken = pageToken)
        callback.success(context.converter.convert(HashMap::class.java, context.client.getRecords(recordRequest)))
    } catch (e: Throwable) {
        callback.error("GET_RECORD_FAIL", e.localizedMessage, e)
    }
}
