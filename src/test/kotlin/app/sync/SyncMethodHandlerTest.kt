/*
 * Tests SyncMethodHandler against a MemoryStore: paged and ordered record queries, their failures,
 * permission checks, change tokens and change lists. Each call blocks until its reply, errors come
 * back as MethodResult.Error values, and records come back as maps of JSON-style values.
 */
package app.sync

import channel.Options
import client.MemoryStore
import client.Steps
import client.Weight
import java.time.LocalDateTime
import java.time.ZoneOffset.UTC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import reply.MethodResult

class SyncMethodHandlerTest {
    private val store = MemoryStore()
    private val handler = SyncMethodHandler(SyncContext(store), CoroutineScope(Dispatchers.Default))
    private val day = LocalDateTime.of(2024, 1, 1, 0, 0)

    private fun call(method: String, vararg args: Pair<String, Any?>) =
        runBlocking { MethodResult().also { handler.onMethodCall(method, Options(mapOf(*args)), it) }.reply.await() }

    private fun code(reply: Any?) = (reply as MethodResult.Error).code

    private fun steps(id: String, hour: Long, count: Long) = Steps(id, count, day.plusHours(hour).toInstant(UTC), UTC)

    @Suppress("UNCHECKED_CAST")
    private fun counts(reply: Any?) = ((reply as Map<*, *>)["records"] as List<Map<*, *>>).map { it["count"] }

    @Test
    fun recordQueryPagesInOrder() {
        // Steps at hours 1, 3, 2 and 30; hour 30 falls on the next day, past the end, and the
        // Weight is another type, so the query sees 10, 20, 30 in time order.
        store.insert(steps("a", 1, 10), steps("b", 3, 30), steps("c", 2, 20), steps("d", 30, 40), Weight("w", 70.5, day.plusHours(2).toInstant(UTC), UTC))
        val range = arrayOf("type" to "Steps", "startTime" to "2024-01-01T00:00", "endTime" to "2024-01-02T00:00")
        // A page size of 2 gives the two earliest records, 10 and 20, plus a token for the rest.
        val first = call("recordQuery", *range, "pageSize" to 2) as Map<*, *>
        assertEquals(listOf(10L, 20L), counts(first))
        // The time is written as Instant text and the UTC offset as "Z".
        assertEquals(mapOf("id" to "a", "count" to 10L, "time" to "2024-01-01T01:00:00Z", "zoneOffset" to "Z"), (first["records"] as List<*>)[0])
        val second = call("recordQuery", *range, "pageSize" to 2, "pageToken" to first["pageToken"])
        assertEquals(listOf(30L), counts(second))
        // The last page carries no pageToken.
        assertEquals(null, (second as Map<*, *>)["pageToken"])
        // Descending order with no page size returns all three, latest first.
        assertEquals(listOf(30L, 20L, 10L), counts(call("recordQuery", *range, "ascendingOrder" to false)))
    }

    @Test
    fun recordQueryFails() {
        // An unknown type, an unparsable start and an empty range each give GET_RECORD_FAIL.
        assertEquals("GET_RECORD_FAIL", code(call("recordQuery", "type" to "Height")))
        assertEquals("GET_RECORD_FAIL", code(call("recordQuery", "type" to "Steps", "startTime" to "yesterday")))
        assertEquals("GET_RECORD_FAIL", code(call("recordQuery", "type" to "Steps", "startTime" to "2024-01-01T00:00", "endTime" to "2024-01-01T00:00")))
    }

    @Test
    fun changeSetCheck() {
        store.granted += listOf("read:Steps", "read:Weight", "write:Steps")
        val types = "types" to listOf("Steps", "Weight")
        // Read-only needs only the two read permissions; without readOnly, Weight also needs
        // write, which is missing until it is added.
        assertEquals(true, call("changeSetCheck", types, "readOnly" to true))
        assertEquals(false, call("changeSetCheck", types))
        store.granted += "write:Weight"
        assertEquals(true, call("changeSetCheck", types, "readOnly" to false))
    }

    @Test
    fun changeTokenFetch() {
        // A fresh store's first token is "1", and an empty type list cannot get one.
        assertEquals("1", call("changeTokenFetch", "types" to listOf("Steps")))
        assertEquals("GET_CHANGES_TOKEN_FAIL", code(call("changeTokenFetch", "types" to listOf<String>())))
        assertEquals("UNKNOWN_METHOD", code(call("changeDrop")))
    }

    @Test
    fun changeFetch() {
        val token = call("changeTokenFetch", "types" to listOf("Steps"))
        store.insert(steps("a", 1, 10), Weight("w", 70.5, day.toInstant(UTC), UTC))
        store.delete("a")
        val reply = call("changeFetch", "token" to token) as Map<*, *>
        val record = mapOf("id" to "a", "count" to 10L, "time" to "2024-01-01T01:00:00Z", "zoneOffset" to "Z")
        // Only Steps changes appear, since the token covers Steps alone: the insert wrapped under
        // its type, then the deletion by id.
        assertEquals(listOf(mapOf("Wrapped" to mapOf("Steps" to record)), mapOf("Deletion" to mapOf("recordId" to "a"))), reply["changes"])
        // The next token starts after these changes, so nothing is new; an unknown token fails.
        assertEquals(emptyList<Any>(), (call("changeFetch", "token" to reply["nextChangesToken"]) as Map<*, *>)["changes"])
        assertEquals("GET_CHANGES_FAIL", code(call("changeFetch", "token" to "9")))
    }
}
