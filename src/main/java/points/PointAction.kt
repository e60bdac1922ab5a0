package points

import actions.Action

/** Opens a social-network point's page; [flag] tells whether the point was already earned. */
data class PointAction(val flag: Boolean) : Action
