// Stands in for android-youtube-player's YouTubePlayerBridge and PlayerConstants (renamed): the
// player's events arrive here and are handed to the listeners on the main thread.
package ra

import android.os.Handler
import android.os.Looper
import tasks.DispatchRunnable

class i(@JvmField val a: va.f_2) {
    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * Takes parsed enums; the library's bridge parses strings from JavaScript.
     */
    fun sendPlaybackQualityChange(quality: a_2) = mainThread.post(DispatchRunnable(3, this, quality))
    fun sendPlaybackRateChange(rate: b_2) = mainThread.post(DispatchRunnable(4, this, rate))
    fun sendVideoId(videoId: String) = mainThread.post(DispatchRunnable(5, this, videoId))
    fun sendError(error: c_2) = mainThread.post(DispatchRunnable(6, this, error))
    fun sendStateChange(state: d_2) = mainThread.post(DispatchRunnable(7, this, state))
}

enum class a_2 { UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT }

enum class b_2 { UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_5, RATE_2 }

enum class c_2 { UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER }

enum class d_2 { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }
