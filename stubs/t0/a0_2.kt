// Stands in for a Compose state (R8 name) whose value is a list.
package t0

class a0_2(val value: Any?)
