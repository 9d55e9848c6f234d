// Stand-in for androidx.work.Data: the string values a worker is given, written from its callers.
package androidx.work

class Data(private val values: Map<String, String?>) {
    fun getString(key: String): String? = values[key]

    class Builder {
        private val values = mutableMapOf<String, String?>()

        fun putString(key: String, value: String?): Builder = apply { values[key] = value }

        fun build(): Data = Data(values.toMap())
    }
}
