/*
 * Keeps one module's key-value data in an app-private SharedPreferences file, running every call
 * on the injected IO coroutine context and writing synchronously. put converts supported values to
 * strings (plain text, Base64 or Gson JSON), and get converts them back to the KClass the caller
 * asks for. putSet and getSet handle native string sets, and getDataModel reads Gson JSON written
 * by put. Callers must read a key with the same kind of value they wrote, because the stored form
 * carries no type tag.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Uses [SharedPreferences] to store key:value pairs. Values are stored synchronously with commit() instead of apply().
 */
@SuppressLint("ApplySharedPref")
class SharedPreferencesStorage(
    private val appContext: Context,
    moduleName: String,
    @ModuleType("CORE_MODULE") private val logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    private val gson: Gson
) {

    /**
     * The file name is built from moduleName, so storages created with the same module name share
     * one file, while other modules get separate files.
     */
    private val linkedinAudienceNetworkKeyValueStoreSharedPreferences =
        "linkedinAudienceNetworkKeyValueStoreSharedPreferencesFor$moduleName"

    private fun getMySharedPreferences(): SharedPreferences {
        return appContext.getSharedPreferences(linkedinAudienceNetworkKeyValueStoreSharedPreferences, Context.MODE_PRIVATE)
    }

    /**
     * The file is opened lazily, so its first access happens inside a withContext block on the IO
     * context rather than in the constructor.
     */
    private val sharedPreferences by lazy {
        getMySharedPreferences()
    }

    /**
     * A key that is absent counts as removed and returns true without any write; only an existing
     * key triggers a commit.
     */
    suspend fun remove(key: String): Boolean {
        return withContext(ioCoroutineContext) {
            var keyRemoved = true
            if (sharedPreferences.contains(key)) {
                keyRemoved = sharedPreferences.edit().remove(key).commit()
            }
            keyRemoved
        }
    }

    suspend fun contains(key: String): Boolean {
        return withContext(ioCoroutineContext) {
            sharedPreferences.contains(key)
        }
    }

    /**
     * This clears only this module's file; other modules' preference files are untouched.
     */
    suspend fun clearAll(): Boolean {
        return withContext(ioCoroutineContext) {
            sharedPreferences.edit().clear().commit()
        }
    }

    // All values are stored as strings and converted back to the requested type on read
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> get(key: String, valueType: KClass<T>): T? {
        return withContext(ioCoroutineContext) {
            when (valueType) {
                String::class -> sharedPreferences.getString(key, null)?.let { return@withContext it as T }
                // Booleans are written by put as "true" or "false", and lowercasing first also
                // accepts "TRUE". A value such as "yes" gives null.
                Boolean::class -> sharedPreferences.getString(key, null)?.lowercase()?.toBooleanStrictOrNull()
                    ?.let { return@withContext it as T }
                // A value that does not parse, such as "abc", gives null from the let chain, so
                // control falls through to the final null. An Int written as "5" can also be read
                // back as a Long.
                Int::class -> sharedPreferences.getString(key, null)?.toIntOrNull()?.let { return@withContext it as T }
                Long::class -> sharedPreferences.getString(key, null)?.toLongOrNull()?.let { return@withContext it as T }
                Float::class -> sharedPreferences.getString(key, null)?.toFloatOrNull()?.let { return@withContext it as T }
                // A stored string that is not valid JSON is logged with its raw text, and the call
                // then falls through to return null.
                JSONObject::class -> try {
                    sharedPreferences.getString(key, null)?.let {
                        JSONObject(it)
                    }?.let { return@withContext it as T }
                } catch (e: JSONException) {
                    logger.warn("SharedPreferencesStorage", { "Error parsing JSONObject: ${sharedPreferences.getString(key, null)}" }, e)
                }
                // The value is decoded with the same Base64 flag that put used to encode it.
                ByteArray::class -> sharedPreferences.getString(key, null)?.let {
                    Base64.decode(it, Base64.DEFAULT)
                }?.let { return@withContext it as T }
                // The stream is built from the stored text's UTF-8 bytes, matching how put decoded
                // the stream's text.
                InputStream::class -> sharedPreferences.getString(key, null)?.let {
                    ByteArrayInputStream(it.toByteArray())
                }?.let { return@withContext it as T }
                else -> {
                    logger.warn("SharedPreferencesStorage", { "Can't retrieve value for key: $key (with valueType: $valueType) as no matching type exists" })
                    return@withContext null
                }
            }
            // This is reached when a supported type's key is missing or its stored string cannot
            // be converted.
            null
        }
    }

    suspend fun <T : DataModel> getDataModel(key: String, valueType: KClass<T>): T? {
        return withContext(ioCoroutineContext) {
            val json = sharedPreferences.getString(key, null)
            // A missing key returns null without calling Gson.
            json?.let { gson.fromJson(it, valueType.java) }
        }
    }

    // The element type of a set can't be read at runtime, so it is passed in by the caller
    suspend fun <T : Any> putSet(key: String, value: Set<T>, elementClass: KClass<T>): Boolean {
        return withContext(ioCoroutineContext) {
            when (elementClass) {
                String::class -> {
                    // Sets are stored as native string sets, not as JSON, so only getSet can read
                    // them back; put with a Collection writes JSON instead.
                    sharedPreferences.edit().putStringSet(key, value.map { it.toString() }.toSet()).commit()
                }
                else -> {
                    logger.debug("SharedPreferencesStorage", { "Can't store value: $value as no matching type exists" })
                    false
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> getSet(key: String, elementClass: KClass<T>): Set<T>? {
        return withContext(ioCoroutineContext) {
            when (elementClass) {
                // This returns null when the key is absent. Sets written through put as JSON
                // strings are not found here.
                String::class -> return@withContext sharedPreferences.getStringSet(key, null) as? Set<T>
                else -> logger.warn("SharedPreferencesStorage", { "Can't retrieve value for key: $key as no matching type exists" })
            }
            null
        }
    }

    @Suppress("ComplexMethod")
    suspend fun <T : Any?> put(key: String, value: T): Boolean {
        return withContext(ioCoroutineContext) {
            // The type checks run in order, so a DataModel that is also a Collection is stored
            // through the DataModel branch. A null value matches no branch and returns false. For
            // example, put("count", 5) stores the string "5".
            val committed = when (value) {
                is String -> sharedPreferences.edit().putString(key, value).commit()
                is Boolean -> sharedPreferences.edit().putString(key, value.toString()).commit()
                is Int -> sharedPreferences.edit().putString(key, value.toString()).commit()
                is Long -> sharedPreferences.edit().putString(key, value.toString()).commit()
                is Float -> sharedPreferences.edit().putString(key, value.toString()).commit()
                is JSONObject -> sharedPreferences.edit().putString(key, value.toString()).commit()
                is ByteArray -> {
                    // The DEFAULT flag can insert line breaks into the encoded text, and get
                    // decodes it with the same flag.
                    val encodedValue = Base64.encodeToString(value, Base64.DEFAULT)
                    sharedPreferences.edit().putString(key, encodedValue).commit()
                }
                is InputStream -> {
                    // Move the stream back to its beginning so it can be read again. A stream
                    // without mark support is read from where it stands.
                    if (value.markSupported()) value.reset()
                    // use closes the reader and with it the caller's stream, so the stream can't
                    // be read again after put. Its bytes are decoded as UTF-8 text.
                    val textFromStream = value.bufferedReader().use(BufferedReader::readText)
                    sharedPreferences.edit().putString(key, textFromStream).commit()
                }
                is DataModel -> sharedPreferences.edit().putString(key, gson.toJson(value)).commit()
                is Collection<*> -> sharedPreferences.edit().putString(key, gson.toJson(value)).commit()
                else -> {
                    logger.debug("SharedPreferencesStorage", { "Can't store value: $value (for key: $key) as no matching type exists" })
                    // Unsupported types are logged and reported as not stored, and nothing is
                    // written.
                    return@withContext false
                }
            }
            // Every supported type ends here and reports whether its commit was written.
            committed
        }
    }
}
