// Stand-in for the message-channel library's messaging types: the Messenger that carries encoded messages on named
// channels, its codec, and a plain receiving side.
package messaging

import java.nio.ByteBuffer

interface Messenger {
    fun send(channel: String, message: ByteBuffer?, reply: (ByteBuffer?) -> Unit)
}

/** Objects travel by reference: the buffer holds the id under which the codec keeps the object until decoded. */
class MessageCodec {
    private val objects = HashMap<Long, Any>()
    private var next = 0L

    fun encode(message: Any?): ByteBuffer? = message?.let { objects[++next] = it; ByteBuffer.allocate(8).putLong(0, next) }

    fun decode(message: ByteBuffer?): Any? = message?.let { objects.remove(it.getLong(0)) }
}

/** The receiving side: hands each message to the handler set for its channel and replies with what it returns. */
class LocalMessenger(private val codec: MessageCodec) : Messenger {
    val handlers = HashMap<String, (Any?) -> Any?>()

    override fun send(channel: String, message: ByteBuffer?, reply: (ByteBuffer?) -> Unit) {
        val decoded = codec.decode(message)
        reply(handlers[channel]?.let { codec.encode(it(decoded)) })
    }
}
