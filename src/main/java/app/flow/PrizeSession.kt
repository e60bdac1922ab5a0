package app.flow

import network.StoreApi

/** The loyalty prize repository: the signed-in user's id and the store API. */
class PrizeSession(val userIdProvider: UserIdProvider, val api: StoreApi)

/**
 * A fun interface, so a lambda can serve; callers must handle a null id.
 */
fun interface UserIdProvider {
    fun currentUserId(): Long?
}
