// Stands in for the device's record store: records, their changes and the granted permissions kept in memory.
package client

import change.Change
import change.ChangesResponse
import change.Deletion
import change.Wrapped
import request.ChangeTokenRequest
import request.RecordRequest

class MemoryStore(val granted: MutableSet<String> = mutableSetOf()) : RecordClient {
    private val records = linkedMapOf<String, Record>()
    private val log = mutableListOf<Pair<String, Change>>()
    private val changeTokens = mutableMapOf<String, Pair<Set<String>, Int>>()
    private val pageTokens = mutableMapOf<String, Int>()
    private var issued = 0

    fun insert(vararg added: Record) = added.forEach {
        records[it.id] = it
        log += it::class.simpleName!! to Wrapped(it)
    }

    fun delete(id: String) {
        val removed = records.remove(id) ?: return
        log += removed::class.simpleName!! to Deletion(id)
    }

    override suspend fun getChanges(token: String?): ChangesResponse {
        val (types, from) = changeTokens[token] ?: throw IllegalArgumentException("Unknown changes token $token")
        return ChangesResponse(log.drop(from).filter { it.first in types }.map { it.second }, getChangesToken(ChangeTokenRequest(types)))
    }

    override suspend fun getChangesToken(request: ChangeTokenRequest): String {
        require(request.types.isNotEmpty()) { "No record types given" }
        return "${++issued}".also { changeTokens[it] = request.types to log.size }
    }

    override suspend fun getRecords(request: RecordRequest): RecordsResponse {
        val found = records.values.filterIsInstance(request.recordType.java).filter { request.timeRange.contains(it.time, it.zoneOffset) }
            .sortedBy { it.time }.let { if (request.ascendingOrder) it else it.reversed() }
        val from = request.pageToken?.let { pageTokens[it] ?: throw IllegalArgumentException("Unknown page token $it") } ?: 0
        val to = minOf(from + request.pageSize, found.size)
        return RecordsResponse(found.subList(from, to), if (to < found.size) "${++issued}".also { pageTokens[it] = to } else null)
    }

    override fun recordIds() = object : Permissions {
        override suspend fun fetch() = granted.toSet()
    }
}
