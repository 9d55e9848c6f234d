// Stands in for the record-store client library's requests: a changes token for types, a page of records.
package request

import client.Record
import range.TimeRange
import kotlin.reflect.KClass

class ChangeTokenRequest(val types: Set<String>)

class RecordRequest(val recordType: KClass<out Record>, val timeRange: TimeRange, val ascendingOrder: Boolean, val pageSize: Int, val pageToken: String?)
