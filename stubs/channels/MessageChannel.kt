// Stand-in for the message-channel library's MessageChannel: sends messages on a named channel, encoded by its codec.
package channels

import messaging.MessageCodec
import messaging.Messenger

class MessageChannel(val messenger: Messenger, val name: String, val codec: MessageCodec, val taskQueue: Any?) {

    fun send(message: Any?, reply: ((Any?) -> Unit)?) =
        messenger.send(name, codec.encode(message)) { reply?.invoke(codec.decode(it)) }
}
