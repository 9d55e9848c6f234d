// Stand-in for shrunk library code: a holder of a set of events.
package V4

class f_2(val c: Set<*>)
