// Stands in for a holder of a pending callback (R8 name).
package Pf

class p_2(var g: (() -> Any?)?)
