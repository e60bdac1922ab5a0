package branches

import actions.Action

/** Asks the host branches screen for its branches list. */
object BranchesAction : Action
