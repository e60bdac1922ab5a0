// R8 name of javax.inject.Provider (real, from javax.inject), kept for ViewModelFactory's casts.
package Ze

typealias a_2 = javax.inject.Provider<*>
