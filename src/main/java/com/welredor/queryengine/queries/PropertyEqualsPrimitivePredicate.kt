package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.QJson

/**
 * Predicate that checks if a property equals a literal JSON primitive value.
 *
 * @property propertyPath The path to the property to check
 * @property primitive The primitive value to compare against
 * @property predicates Shared predicates utility for type conversions
 */
internal class PropertyEqualsPrimitivePredicate(
    private val propertyPath: List<String>,
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (PropertyObject<Any?>?) -> Boolean {
    override fun invoke(it: PropertyObject<Any?>?): Boolean {
        if (it == null) return false

        // There is no early return on a missing property here, because the QNull branch needs that
        // null to match. The other branches compare the null against their constant.
        val property = it.getProperty(propertyPath)

        return when (primitive) {
            is QJson.QJsonPrimitive.QString -> predicates.asStringOrNull(property) == primitive.value
            is QJson.QJsonPrimitive.QDouble -> predicates.asDoubleOrNull(property) == primitive.value
            is QJson.QJsonPrimitive.QLong -> predicates.asDoubleOrNull(property) == primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> predicates.asBooleanOrNull(property) == primitive.value
            is QJson.QJsonPrimitive.QNull -> property == null
            else -> throw IllegalArgumentException("invalid property type when comparing properties [$primitive]")
        }
    }
}
