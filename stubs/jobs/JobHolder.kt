// Stands in for a Compose holder of a launched coroutine Job (renamed).
package jobs

import kotlinx.coroutines.Job

class JobHolder(var job: Job? = null)
