// Stands in for the record-store client library's client type, its responses and record types.
package client

import change.ChangesResponse
import request.ChangeTokenRequest
import request.RecordRequest
import java.time.Instant
import java.time.ZoneOffset

interface RecordClient {
    suspend fun getChanges(token: String?): ChangesResponse
    suspend fun getChangesToken(request: ChangeTokenRequest): String
    suspend fun getRecords(request: RecordRequest): RecordsResponse
    fun recordIds(): Permissions
}

interface Permissions {
    suspend fun fetch(): Set<String>
}

class RecordsResponse(val records: List<Record>, val pageToken: String?)

interface Record {
    val id: String
    val time: Instant
    val zoneOffset: ZoneOffset
}

class Steps(override val id: String, val count: Long, override val time: Instant, override val zoneOffset: ZoneOffset) : Record

class Weight(override val id: String, val kilograms: Double, override val time: Instant, override val zoneOffset: ZoneOffset) : Record
