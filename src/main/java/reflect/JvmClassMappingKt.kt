/*
 * Extension functions turning a ClassRef into a Java Class: one returns the class as held, the
 * other swaps primitive classes for their boxed wrappers.
 */
package reflect

import reflection.ClassRef

/**
 * Returns the result of a() cast to Class<T>, so primitive classes stay primitive.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> ClassRef<T>.getJavaClass(): Class<T> {
    return (this as kotlin.jvm.internal.c_2).a() as Class<T>
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> ClassRef<T>.getJavaObjectType(): Class<T> {
    val jClass = (this as kotlin.jvm.internal.c_2).a()
    // Reference types need no mapping and are returned as is.
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }

    // Map primitive classes to their boxed wrapper classes
    val wrapperClass = when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    }

    // For example, int becomes java.lang.Integer; unknown names fall through unchanged.
    return wrapperClass as Class<T>
}
