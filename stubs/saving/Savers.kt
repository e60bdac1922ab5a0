// Stand-ins for Compose's Saver and the saveable registry's value check (renamed).
package saving

/** A saver: restore turns the saved form back into the value (MultiActionLambda 4). */
class SaverHolder<A, B>(val save: (A) -> B?, val restore: (Any) -> Any?)

/** Decides whether a value can be saved; without a matcher every value can (MultiActionLambda 5). */
class ValidatorHolder(val matcher: Matcher?) {
    fun interface Matcher {
        fun matches(value: Any?): Boolean
    }
}
