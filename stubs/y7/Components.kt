// Stand-ins for Firebase components' OptionalProvider (m_2) and LazySet (k_2), renamed.
package y7

import tasks.DispatchRunnable

/** A provider that is empty (b is d) until provide() is called once; then a (the handler) hears of it. */
class m_2(@JvmField var a: Y7.a_2?, @JvmField var b: Any?) : Y7.b_2 {
    override fun get(): Any? = (b as Y7.b_2).get()

    fun provide(provider: Y7.b_2) = DispatchRunnable(19, this, provider).run()

    companion object {
        @JvmField val d: Y7.b_2 = Y7.b_2 { null }
    }
}

/** A set of provided values: providers queue in a until the set b is first read. */
class k_2(@JvmField val a: MutableCollection<Y7.b_2>) {
    @Volatile @JvmField var b: MutableSet<Any?>? = null

    fun add(provider: Y7.b_2) = DispatchRunnable(20, this, provider).run()

    @Synchronized
    fun get(): Set<Any?> = b ?: a.mapTo(LinkedHashSet()) { it.get() }.also { b = it; a.clear() }
}
