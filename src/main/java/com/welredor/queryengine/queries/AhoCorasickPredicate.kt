package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Predicate that performs Aho-Corasick automaton matching on a string property.
 * Checks if the property string contains any of the patterns in the pre-built automaton.
 *
 * @property propertyPath The path to the string property to check
 * @property predicates Shared predicates utility for type conversions
 * @property identifier The FSMIdentifier containing the pre-built automaton
 */
internal class AhoCorasickPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates<Any?>,
    private val identifier: FSMIdentifier,
) : (PropertyObject<Any?>?) -> Boolean {
    /**
     * The automaton comes prebuilt in identifier, so no pattern setup is done on each call.
     */
    override fun invoke(property: PropertyObject<Any?>?): Boolean {
        if (property == null) return false

        // A null object, a missing property or a non-string value all return false before the
        // search, so the search always gets a non-null string.
        val propertyValue = property.getProperty(propertyPath) ?: return false
        val stringValue = predicates.asStringOrNull(propertyValue) ?: return false

        // Use the Aho-Corasick search
        return predicates.ahoCorasickSearch(identifier, stringValue)
    }
}
