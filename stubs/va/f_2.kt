// Stands in for android-youtube-player's YouTubePlayerBridgeCallbacks (renamed): the player and
// its listeners.
package va

interface f_2 {
    val listeners: Collection<sa.a_2>
    val instance: Any
}
