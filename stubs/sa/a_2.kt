// Stands in for android-youtube-player's YouTubePlayerListener (renamed).
package sa

interface a_2 {
    fun e(player: Any, videoId: String) {}
    fun b(player: Any, error: ra.c_2) {}
    fun d(player: Any, state: ra.d_2) {}
    fun f(player: Any, quality: ra.a_2) {}
    fun g(player: Any, rate: ra.b_2) {}
}
