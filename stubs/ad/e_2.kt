// Stand-in for shrunk kotlinx.serialization code: a polymorphic serializer, of which callers read the base class [a].
package ad

class e_2(@JvmField val a: kotlin.reflect.KClass<*>)
