/*
 * Robolectric tests for the helpers that CoreComponents exposes: permission checks, the clock,
 * Rest.li encoding, the shutdown flag, file and SharedPreferences storage, the trim-memory
 * callback and the non-fatal reporter. JUnit builds a new CoreTest for each test, so each test
 * gets its own CoreComponents and channel. That CoreComponents is built with module name "m" and
 * with a callback that signals the hidden channel.
 */
package com.linkedin.audiencenetwork.core

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission_group.NEARBY_DEVICES
import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.internal.RestliEncoder
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import java.io.File
import java.io.InputStream
import java.util.TimeZone
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * A minimal DataModel, used to check that getDataModel gives back an equal value.
 */
data class Model(val n: Int) : DataModel

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The channel is unlimited, so trySend from the callback never fails, and the test can count
     * the sends by receiving them.
     */
    private val hidden = Channel<Unit>(Channel.UNLIMITED)
    private val core = CoreComponents(app, "m") { hidden.trySend(Unit) }

    @Test fun permissions() {
        shadowOf(app).grantPermissions(CAMERA, NEARBY_DEVICES, "x.CAMERA")
        val h = core.capabilitiesHelper
        // The expected results line up with the names: CAMERA true, the NEARBY_DEVICES group name
        // true, RECORD_AUDIO false and "x.CAMERA" false.
        assertEquals(listOf(true, true, false, false), listOf(CAMERA, NEARBY_DEVICES, RECORD_AUDIO, "x.CAMERA").map(h::isPermissionGranted))
    }

    @Test fun clockRestliShutdown() {
        val t = core.clock.currentTimestamp
        assertEquals(TimeZone.getDefault().id, t.timezone)
        // The timestamp must be no later than now and no more than one second old.
        assertTrue(System.currentTimeMillis() - t.timeMillis in 0..1000)
        // An object becomes "(key:value)", an array becomes "List(...)" and a space becomes "+".
        // So {"a":[1,"x y"]} encodes as "(a:List(1,x+y))".
        assertEquals("(a:List(1,x+y))", RestliEncoder.getEncodedValue(Json.parseToJsonElement("""{"a":[1,"x y"]}""")))
        assertFalse(ServiceUtils.isInitializedForShutdown(app))
        ServiceUtils.initializeForShutdown(app, true)
        assertTrue(ServiceUtils.isInitializedForShutdown(app))
    }

    @Test fun fileStorage() = runBlocking {
        val s = core.fileStorage
        // The bytes include 0 and -1, so storing them as text would not round-trip.
        val bytes = byteArrayOf(0, -1, 10, 65)
        // Because && short-circuits, the first put that fails skips the ones after it.
        assertTrue(s.put("s", "a\nb") && s.put("j", JSONObject("""{"k":1}""")) && s.put("b", bytes))
        assertEquals("a\nb", s.get("s", String::class))
        assertEquals("""{"k":1}""", s.get("j", JSONObject::class).toString())
        assertArrayEquals(bytes, s.get("b", ByteArray::class))
        assertTrue(s.put("i", bytes.inputStream()))
        assertArrayEquals(bytes, s.get("i", InputStream::class)!!.readBytes())
        // A file stream has no mark, and is copied from its start.
        assertTrue(s.put("f", File(app.cacheDir, "f").apply { writeBytes(bytes) }.inputStream()))
        assertArrayEquals(bytes, s.get("f", ByteArray::class))
        assertTrue(s.contains("j"))
        // File storage refuses an Int and returns false, while the key-value storage accepts 7.
        assertFalse(s.put("n", 5))
        // Removing a key that was never stored still returns true.
        assertTrue(s.remove("j") && !s.contains("j") && s.remove("none"))
        // clearAll has to delete the module folder itself, not just the files inside it.
        assertTrue(s.clearAll() && !File(app.filesDir, "m").exists())
    }

    @Test fun keyValueStorage() = runBlocking {
        val s = core.sharedPreferencesStorage
        // Every value overwrites "k", and each is read back by its own runtime class. The float
        // 1.5f is exact in binary, so assertEquals can compare it directly.
        for (v in listOf("x", true, 7, 8L, 1.5f)) {
            assertTrue(s.put("k", v))
            assertEquals(v, s.get("k", v::class))
        }
        val bytes = byteArrayOf(0, -1, 65)
        assertTrue(s.put("b", bytes) && s.put("i", "a\nb".byteInputStream()) && s.put("m", Model(3)))
        assertArrayEquals(bytes, s.get("b", ByteArray::class))
        assertEquals("a\nb", s.get("i", InputStream::class)!!.reader().readText())
        assertTrue(s.put("f", File(app.cacheDir, "f").apply { writeText("a\nb") }.inputStream()))
        // A stream that was stored can be read back as a String.
        assertEquals("a\nb", s.get("f", String::class))
        assertEquals(Model(3), s.getDataModel("m", Model::class))
        assertTrue(s.put("j", JSONObject("""{"k":1}""")))
        assertEquals("""{"k":1}""", s.get("j", JSONObject::class).toString())
        // Malformed JSON text is still stored as a string, and reading it as a JSONObject gives
        // null rather than throwing.
        assertTrue(s.put("j", "{bad"))
        assertNull(s.get("j", JSONObject::class))
        assertTrue(s.putSet("t", setOf("a", "b"), String::class))
        assertEquals(setOf("a", "b"), s.getSet("t", String::class))
        // A Double and a set of Int are both refused. The || passes only if both calls return
        // false.
        assertFalse(s.put("d", 1.0) || s.putSet("u", setOf(1), Int::class))
        assertTrue(s.contains("t") && s.remove("t") && !s.contains("t") && s.remove("none"))
        assertTrue(s.clearAll() && !s.contains("k"))
    }

    @Test fun onlyUiHiddenFiresCallback() = runBlocking {
        // TRIM_MEMORY_BACKGROUND must not fire the callback; only TRIM_MEMORY_UI_HIDDEN may.
        app.onTrimMemory(TRIM_MEMORY_BACKGROUND)
        app.onTrimMemory(TRIM_MEMORY_UI_HIDDEN)
        withTimeout(5000) { hidden.receive() }
        // The delay gives a stray second signal time to arrive before the channel is checked for
        // emptiness.
        delay(200)
        assertTrue(hidden.isEmpty)
    }

    @Test fun reportThrowsOnlyInDebuggableApp() {
        val info = app.applicationInfo
        // With the debuggable flag cleared, the report only logs "Non-fatal: " plus the message
        // under the given tag.
        info.flags = info.flags and FLAG_DEBUGGABLE.inv()
        core.exceptionHandler.reportNonFatalAndThrowInDebug("T", { "m" })
        assertEquals("Non-fatal: m", ShadowLog.getLogsForTag("T").single().msg)
        // Once the flag is set, the same call throws IllegalStateException.
        info.flags = info.flags or FLAG_DEBUGGABLE
        assertThrows(IllegalStateException::class.java) { core.exceptionHandler.reportNonFatalAndThrowInDebug("T") }
    }
}
