// The README's short example: calls a few jobs through the project's classes and stubs/, printing what came back.
package example

import app.sequences.TransformingSequence
import app.sequences.scan
import app.sync.SyncContext
import app.sync.SyncMethodHandler
import channel.Options
import client.MemoryStore
import client.Steps
import core.DeliveryContext
import core.PendingEvent
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import remote.PlainBackend
import reply.MethodResult
import scheduling.EventScheduler
import store.EventStore

/**
 * Runs three demonstrations in turn: the sync calls, event scheduling, then a sequence fold.
 * runBlocking keeps main alive until each awaited reply is in.
 */
fun main() = runBlocking {
    // The set starts with "read:Steps" alone, which is all the read-only check below asks for,
    // since RecordTypes.expand adds no write permission when readOnly is true.
    val store = MemoryStore(mutableSetOf("read:Steps"))
    val handler = SyncMethodHandler(SyncContext(store), CoroutineScope(Dispatchers.Default))
    // Each call gets a fresh MethodResult; onMethodCall only launches the work, so the await on
    // reply is what waits for the answer.
    suspend fun call(method: String, vararg args: Pair<String, Any?>): Any? =
        MethodResult().also { handler.onMethodCall(method, Options(mapOf(*args)), it) }.reply.await()

    // The token is taken before the insert, so the change fetch below reports the new record as a
    // change.
    val token = call("changeTokenFetch", "types" to listOf("Steps"))
    store.insert(Steps("a", 120, Instant.parse("2024-01-01T10:00:00Z"), ZoneOffset.UTC))
    println("recordQuery: " + call("recordQuery", "type" to "Steps", "startTime" to "2024-01-01T00:00", "endTime" to "2024-01-02T00:00"))
    println("changeFetch: " + call("changeFetch", "token" to token))
    println("changeSetCheck read-only: " + call("changeSetCheck", "types" to listOf("Steps"), "readOnly" to true))

    val events = EventStore()
    // The executor runs each task on the calling thread, so both schedules finish before the store
    // is read.
    val scheduler = EventScheduler({ it.run() }, mapOf("plain" to PlainBackend(mapOf("sent" to "yes"))), events)
    scheduler.schedule(DeliveryContext("plain"), PendingEvent("hello")) { println("scheduled, error: $it") }
    // No backend is named "other", so this callback gets an IllegalArgumentException, as the
    // scheduler test expects.
    scheduler.schedule(DeliveryContext("other"), PendingEvent("lost")) { println("scheduled, error: $it") }
    println("stored: " + events.loadAll(DeliveryContext("plain")))

    val squares = TransformingSequence(sequenceOf(1, 2, 3)) { it * it }
    // Squares 1, 4, 9 give 0, 1, 5, 14: scan yields the initial value first, then each running
    // sum.
    println("running sums of squares: " + sequence { scan(0, squares) { sum, x -> sum + x } }.toList())
}
