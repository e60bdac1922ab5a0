// Stands in for Compose runtime types (renamed): DisposableEffectScope and MutableState.
package runtime

class EffectScope

class MutableHolder<T>(var value: T)

class MutableStateHolder<T>(var value: T)

/** Compose's MutableIntState (renamed): an Int read from a snapshot. */
class IntStateCell(private var value: Int) {
    /**
     * A plain field here; Compose reads through the current snapshot.
     */
    fun readInt(): Int = value
}

/** Compose's MutableFloatState (renamed). */
class FloatStateCell(private var value: Float) {
    fun readFloat(): Float = value

    fun writeFloat(v: Float) {
        value = v
    }
}
