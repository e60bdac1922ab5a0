// Stands in for Compose runtime types (renamed): DisposableEffectScope and MutableState.
package runtime

class EffectScope

class MutableHolder<T>(var value: T)

class MutableStateHolder<T>(var value: T)
