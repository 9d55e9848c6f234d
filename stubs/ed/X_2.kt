// Stand-in for shrunk kotlinx.serialization code: an object's serializer, holding the object's annotations.
package ed

class X_2(val b: List<Annotation>)
