package app.sync

import client.RecordClient
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.ToNumberPolicy
import java.time.temporal.TemporalAccessor

class SyncContext(val client: RecordClient, val converter: Converter = Converter())

// Turns a value into the given type through its JSON form; times are written as their text.
class Converter {
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .registerTypeHierarchyAdapter(TemporalAccessor::class.java, JsonSerializer<TemporalAccessor> { t, _, _ -> JsonPrimitive(t.toString()) })
        .create()

    fun <T> convert(type: Class<T>, value: Any?): T? = gson.fromJson(gson.toJsonTree(value), type)
}
