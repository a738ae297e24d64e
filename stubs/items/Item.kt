// Stand-in for the entry type of a library list that R8 merged into appset.h (kind 12 keeps them
// in a Vector).
package items

open class Item
