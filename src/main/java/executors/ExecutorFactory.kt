/*
 * Builds coroutine dispatchers for a component container: each factory holds a type code, and
 * create looks up the Executor registered under the matching qualifier and wraps it with
 * asCoroutineDispatcher. The companion keeps one shared instance for each code from 0 to 3.
 */
package executors

import container.ComponentContainer
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.Ui
import components.ComponentFactory
import components.Qualified

class ExecutorFactory(@JvmField val type: Int) : ComponentFactory {
	override fun create(container: ComponentContainer): Any = when(type){
		0 -> {
			val executor=container.get<Executor>(Qualified(Blocking::class.java, Executor::class.java))
			executor.asCoroutineDispatcher()
		}
		1 -> {
			val executor=container.get<Executor>(Qualified(Lightweight::class.java, Executor::class.java))
			executor.asCoroutineDispatcher()
		}
		2 -> {
			val executor=container.get<Executor>(Qualified(Background::class.java, Executor::class.java))
			executor.asCoroutineDispatcher()
		}
		else -> {
			val executor=container.get<Executor>(Qualified(Ui::class.java, Executor::class.java))
			executor.asCoroutineDispatcher()
		}
	}
	
	companion object {
		@JvmField
		val blockingExecutor = ExecutorFactory(0)
		
		@JvmField
		val lightweightExecutor = ExecutorFactory(1)
		
		@JvmField
		val backgroundExecutor = ExecutorFactory(2)
		
		@JvmField
		val uiExecutor = ExecutorFactory(3)
	}
}
