// Stands in for kotlinx.coroutines' ProducerScope (renamed): the real one.
package producers

typealias ChannelProvider = kotlinx.coroutines.channels.ProducerScope<Any?>
