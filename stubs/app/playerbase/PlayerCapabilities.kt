// Stands in for media3's Player (renamed): which commands the player can run now.
package app.playerbase

interface PlayerCapabilities {
    fun isCommandAvailable(command: Int): Boolean
}
