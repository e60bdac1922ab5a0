// Stands in for Compose's layout coordinates value (renamed) handed to a_2.t0.
package u1

class b_2
