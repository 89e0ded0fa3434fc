/*
 * Defers work until invoked: it passes the parameter and the attributes' upperBoundOfTypeParameter
 * to UpperBoundFactory.create, together with a lambda that builds the default type of the
 * constructor's declaration. That lambda throws NullPointerException if the declaration descriptor
 * is null.
 */
package app.types

import app.descriptors.TypeParameter
import app.typesystem.TypeConstructor
import app.typeutil.TypeUtils

class TypeParameterUpperBound(
    private val parameter: TypeParameter,
    private val attributes: JavaTypeAttributes,
    private val constructor: TypeConstructor
) : () -> Any? {

    override fun invoke(): Any? {
        return UpperBoundFactory.create(parameter, attributes.upperBoundOfTypeParameter) {
            TypeUtils.makeDefault(constructor.declarationDescriptor!!.defaultType)
        }
    }
}
