// Stand-in for the items library's IndexedEntry.
package items

class IndexedEntry(val index: Int)
