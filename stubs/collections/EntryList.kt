// Stands in for Compose's SnapshotStateList (renamed): the entries shown now.
package collections

class EntryList : ArrayList<Any?>()
