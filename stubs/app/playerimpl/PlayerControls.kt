// Stands in for media3's Player (renamed): its track-selection parameters and speed, and a plain
// player that keeps what it is given.
package app.playerimpl

import app.playerbase.PlayerCapabilities
import app.tracks.TrackParams

interface PlayerControls {
    val trackParams: TrackParams
    fun setTrackParams(params: TrackParams)
    var speed: Float
}

/** A player that can run the given commands and holds the parameters and speed set on it. */
class RecordingPlayer(private val commands: Set<Int>) : PlayerCapabilities, PlayerControls {
    private var params = TrackParams(null)
    override val trackParams get() = params
    override var speed = 1f

    override fun isCommandAvailable(command: Int) = command in commands

    override fun setTrackParams(params: TrackParams) {
        this.params = params
    }
}
