// Stands in for the record-store client library's channel.Options: the arguments of one method call.
package channel

class Options(private val args: Map<String, Any?>) {
    operator fun get(key: String) = args[key]
}
