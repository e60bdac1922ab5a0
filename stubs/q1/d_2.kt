// Stands in for Compose's TextLayoutInput holder (R8 name): j.textLocale.
package q1

class Style(val textLocale: java.util.Locale)

class d_2(val j: Style)
