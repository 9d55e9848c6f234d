// Stand-in support, not from any library: the one recorder shared by the ad-SDK stand-ins in stubs/com.
// Each stand-in method that the project calls adds its name and arguments here and does nothing else.
package recorder

object Recorder {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    fun record(name: String, vararg args: Any?) {
        calls.add(name to args.toList())
    }
}
