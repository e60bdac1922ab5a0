// Stands in for a Compose Channel<Unit> (renamed): the apply-notification channel, over the real kotlinx Channel.
package orders

import kotlinx.coroutines.channels.Channel

class OrderOptionCell(val channel: Channel<Unit> = Channel(Channel.CONFLATED)) {
    fun offer(value: Unit): Boolean = channel.trySend(value).isSuccess
}
