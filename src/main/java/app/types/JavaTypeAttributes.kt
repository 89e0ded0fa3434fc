/*
 * Holds how a type is used, together with its flexibility, annotation-parameter flag and
 * type-parameter bound. withFlexibility returns a new instance with only the flexibility changed,
 * like copy(flexibility = ...).
 */
package app.types

import app.descriptors.TypeParameter
import app.usage.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val upperBoundOfTypeParameter: TypeParameter? = null
) {
    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes {
        return JavaTypeAttributes(howThisTypeIsUsed, flexibility, isForAnnotationParameter, upperBoundOfTypeParameter)
    }
}
