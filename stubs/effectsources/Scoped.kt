// Stands in for Compose items that a DisposableEffect registers and unregisters (renamed).
package effectsources

class ScopedItem {
    var active = true
}

class ScopedItemGroup {
    var active = true
}
