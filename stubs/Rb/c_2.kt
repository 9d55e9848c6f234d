// Stand-in for shrunk library code: a continuation that holds its job in [e].
package Rb

class c_2<T>(@JvmField val e: Lc.K0_2)
