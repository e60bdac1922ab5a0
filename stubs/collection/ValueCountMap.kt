// Stands in for androidx.collection's MutableObjectIntMap (renamed): a value's read token.
package collection

class ValueCountMap : HashMap<Any?, Int>()
