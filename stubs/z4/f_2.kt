// Stands in for a WorkManager task state (renamed): n marks it as stopped.
package z4

class f_2 {
    @JvmField var n = false
}
