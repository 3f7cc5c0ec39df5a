package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

/**
 * Predicate that checks if a value equals a JSON primitive constant.
 *
 * @property primitive The JSON primitive to compare against
 * @property predicates Shared predicates utility for type conversions
 */
internal class JsonPrimitiveEqualsPredicate(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean =
        when (primitive) {
            is QJson.QJsonPrimitive.QString -> predicates.asStringOrNull(it) == primitive.value
            is QJson.QJsonPrimitive.QDouble -> predicates.asDoubleOrNull(it) == primitive.value
            is QJson.QJsonPrimitive.QLong -> predicates.asDoubleOrNull(it) == primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> predicates.asBooleanOrNull(it) == primitive.value
            is QJson.QJsonPrimitive.QNull -> it == null
        }
}
