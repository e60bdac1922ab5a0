// Stands in for Firebase's DelegatingScheduledExecutorService task (renamed): e completes its future.
package q1

class f_2(@JvmField val e: z7.g_2)
