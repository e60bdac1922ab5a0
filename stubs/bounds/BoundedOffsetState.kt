// Stands in for Compose's bounded scroll offset (a TopAppBar-style height offset, renamed): offset in [0, limit].
package bounds

import runtime.FloatStateCell

class BoundedOffsetState(val offset: FloatStateCell, val limit: FloatStateCell)
