// Stand-in for the outside support library's ValueHolder: only passed through by this project, so empty.
package support

class ValueHolder
