// Stands in for a scheduled java Future (renamed) that a Compose effect cancels on dispose.
package tasks

import java.util.concurrent.FutureTask

class PendingTask(block: () -> Unit) : FutureTask<Unit>(java.util.concurrent.Callable(block))
