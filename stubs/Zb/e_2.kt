// Stand-in for the shrunk HTTP client library's attribute registry: values kept under their keys.
package Zb

class e_2 {
    private val values = mutableMapOf<Any, Any>()

    /** The value under [key], made by [factory] and stored when absent. */
    fun a(key: Any, factory: () -> Any): Any = values.getOrPut(key, factory)

    fun e(key: Any, value: Any) { values[key] = value }
}
