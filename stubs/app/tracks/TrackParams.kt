// Stands in for media3's TrackSelectionParameters and its Builder (renamed): the track type the
// selection resets, the role preferred, and the selection flags of text tracks ignored.
package app.tracks

class TrackParams(builder: TrackParamsBuilder?) {
    val trackType: Int = builder?.type ?: 0
    val role: Int = builder?.preferredRole ?: 0
    val selectionFlags: Int = builder?.selectionFlags ?: 0
}

class TrackParamsBuilder(from: TrackParams) {
    internal var type: Int = from.trackType
    internal var preferredRole: Int = from.role
    var selectionFlags: Int = from.selectionFlags

    fun setTrackType(type: Int) { this.type = type }

    fun setRole(role: Int) { preferredRole = role }
}
