// Stands in for a Compose anchored-draggable value (R8 name).
package Y

class f0_2
