package unnamed

import kotlinx.coroutines.channels.Channel as EventQueue

/** The answer of the clone screen's URL check. */
data class UrlValid(val url: String)

data class UrlInvalid(val url: String)

/** A function of one argument. */
fun interface Function1 {
    fun invoke(arg: Any?): Any?
}

/** A queue of events from a callback to the screen that collects them. */
class Channel {
    val events = EventQueue<Any?>(EventQueue.UNLIMITED)
}

object Channels {
    @JvmStatic
    fun send(channel: Channel, event: Any?) {
        channel.events.trySend(event)
    }
}

/** An AnimationSpec; its companion holds `launch` under this name. */
open class AnimationSpec {
    companion object {
        /** `scope.launch(context, start, block)` (DispatchTask's name), with Kotlin's default-argument mask (unused). */
        @JvmStatic
        fun launch(
            scope: kotlinx.coroutines.CoroutineScope,
            context: kotlin.coroutines.CoroutineContext?,
            start: kotlinx.coroutines.CoroutineStart?,
            block: suspend (TaskScope) -> Unit,
            mask: Int,
        ): kotlinx.coroutines.Job = CoreUtils.launch(scope, context, start, block, mask)
    }
}
