package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.QJson
import io.ktor.util.encodeBase64
import io.ktor.util.sha1
import java.util.Locale

class Predicates<P>(private val propertyType: PropertyType<P>) {
    private val timePath = listOf("time")

    val notBooleanId: (Boolean) -> Boolean = { !it }

    /**
     * Elements are read lazily by index, and the loop stops at the first match. A value that is
     * not an array (null length) never matches.
     */
    internal fun arrayAny(arr: P, function: (P?) -> Boolean): Boolean {
        val length = propertyType.arrayLength(arr)
        if (length != null) {
            // an empty array is tested with a missing element
            if (length == 0) {
                // The result here rests on what function answers for null. Equality against a
                // non-null literal is false, but the QNull matcher in propertyContains_
                // returns true for an empty array.
                return function(null)
            }
            for (index in 0 until length) {
                if (function(propertyType.arrayIndex(arr, index))) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Null elements are dropped before the filter runs. A non-array value yields null, which
     * arrayLength counts as zero.
     */
    private fun arrayFilter(arr: P, function: (P) -> Boolean): List<P>? {
        val length = propertyType.arrayLength(arr) ?: return null
        val result = ArrayList<P>(length)
        for (index in 0 until length) {
            val element = propertyType.arrayIndex(arr, index)
            if (element != null && function(element)) {
                result.add(element)
            }
        }
        return result
    }

    /**
     * Folds the numbers at valuePath over the array elements at propertyPath that are objects
     * passing pred. Values that are not numeric are skipped. A missing property or an empty array
     * hands start to block unchanged, so max gives -Infinity, min +Infinity, product 1.0 and sum
     * 0.0.
     */
    private fun <V> createAggregate(
        propertyPath: List<String>,
        valuePath: List<String>,
        block: (Double) -> V,
        pred: (PropertyObject<P>) -> Boolean,
        reduceFun: (Double, Double) -> Double,
        start: Double
    ): (PropertyObject<P>?) -> V = { po ->
        val items = po?.getProperty(propertyPath)?.let { arrayFilterProperties(it, pred) }
        var acc = start
        items?.forEach { item ->
            asDoubleOrNull(item.getProperty(valuePath))?.let { acc = reduceFun(acc, it) }
        }
        block(acc)
    }

    /**
     * Elements that are null or that cannot be read as property objects are dropped before pred
     * runs. A non-array value yields null rather than an empty list.
     */
    private fun arrayFilterProperties(arr: P, function: (PropertyObject<P>) -> Boolean): List<PropertyObject<P>>? {
        val length = propertyType.arrayLength(arr) ?: return null
        val result = ArrayList<PropertyObject<P>>(length)
        for (index in 0 until length) {
            val element = propertyType.arrayIndex(arr, index)
            if (element != null) {
                val obj = asPropertyObject(element)
                if (obj != null && function(obj)) {
                    result.add(obj)
                }
            }
        }
        return result
    }

    internal fun asBooleanOrNull(value: P?): Boolean? = if (value != null) propertyType.asBoolean(value) else null

    /**
     * Raw Kotlin numbers are converted directly. Anything else non-null is assumed to be a P and
     * is handed to propertyType.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun asDoubleOrNull(x: Any?): Double? =
        if (x is Number) x.toDouble() else if (x != null) propertyType.asNumber(x as P) else null

    /**
     * The value may already be a wrapped PropertyObject or a raw P. The cast is unchecked, so a
     * value of another type fails only where P is really used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun asPropertyObject(x: Any): PropertyObject<P>? {
        return if (x is PropertyObject<*>) {
            x as PropertyObject<P>
        } else {
            propertyType.asPropertyObject(x as P)
        }
    }

    internal fun asStringOrNull(value: P?): String? = if (value != null) propertyType.asString(value) else null

    private fun asTimeOrNull(value: P?): Long? = if (value != null) propertyType.asTime(value) else null

    private fun hashedContains(value: String, hashes: Set<String>): Boolean = hashes.contains(hash(value))

    /**
     * andList passes false (stop at the first false, otherwise true) and orList passes true (stop
     * at the first true, otherwise false). An empty list therefore gives true for and and false
     * for or.
     */
    private fun <T> combine(fs: List<(T) -> Boolean>, shortCircuit: Boolean): (T) -> Boolean = { value ->
        evaluate(fs, shortCircuit, value)
    }

    /**
     * With shortCircuit true this acts as "any": the first element that passes pred and filt
     * returns true. With shortCircuit false it acts as "all": the first element that passes pred
     * but fails filt returns false. Elements failing pred are skipped by both. A non-array gives
     * false in both modes, while an empty array gives !shortCircuit, so "all" holds for it.
     */
    private fun arrayMatch(arr: P, filt: (P) -> Boolean, pred: (P) -> Boolean, shortCircuit: Boolean): Boolean {
        val length = propertyType.arrayLength(arr)
        if (length != null) {
            for (index in 0 until length) {
                val element = propertyType.arrayIndex(arr, index)
                // A null element is skipped the same way as one that fails pred.
                if (element != null && pred(element) && filt(element) == shortCircuit) {
                    return shortCircuit
                }
            }
            return !shortCircuit
        }
        return false
    }

    private fun numericComparison(path: List<String>, number: Number, block: (Double, Double) -> Boolean): (P?) -> Boolean {
        return { value ->
            val prop = getPropertyValue(value, path)
            if (prop == null) {
                false
            } else {
                // Values that cannot be read as numbers compare false for every operator, so a
                // property and its negation can both be false.
                asDoubleOrNull(prop)?.let { block(it, number.toDouble()) } ?: false
            }
        }
    }

    private fun propertyObjectComparison(
        path: List<String>,
        number: Number,
        block: (Double, Double) -> Boolean
    ): (PropertyObject<P>?) -> Boolean = { po ->
        asDoubleOrNull(po?.getProperty(path))?.let { block(it, number.toDouble()) } ?: false
    }

    private fun withPropertyValue(prop: List<String>, last: (P) -> Boolean): (P?) -> Boolean = {
        val pv = getPropertyValue(it, prop)
        if (pv == null) {
            false
        } else {
            last(pv)
        }
    }

    /**
     * Event time is always read from the top-level "time" field. A missing or unreadable time
     * makes every timeX predicate without a path false.
     */
    private fun eventTimeOf(po: Any?): Long? = asTimeOrNull(po?.let { getPropertyValue(it, timePath) })

    private fun eventTimeAt(ps: List<String>, po: Any?): Long? = asTimeOrNull(po?.let { getPropertyValue(it, ps) })

    /**
     * Accepts either a PropertyObject or a raw P, so the same predicates work at both levels. Null
     * input yields null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getPropertyValue(obj: Any?, path: List<String>): P? {
        return if (obj is PropertyObject<*>) {
            (obj as PropertyObject<P>).getProperty(path)
        } else {
            if (obj != null) propertyType.getProperty(obj as P, path) else null
        }
    }

    private fun <T : Comparable<T>> between(from: T, to: T): (T) -> Boolean = { it in from..to }

    /**
     * Walks an Aho-Corasick automaton over the lowercased input and returns true as soon as any
     * terminal state is reached. State 0 is the root, sources[s] lists the characters leaving
     * state s, targets[s][i] is the state reached on sources[s][i], and suArray holds the suffix
     * links. An automaton with no states matches every string.
     */
    fun ahoCorasickSearch(fsm: FSMIdentifier, str: String): Boolean {
        val sources = fsm.sources
        val targets = fsm.targets
        val suffixes = fsm.suArray
        val terminals = fsm.teArray
        if (sources.isEmpty()) {
            return true
        }
        // The input is lowercased with Locale.ROOT so the same characters are produced on any
        // default locale, for example Turkish. The automaton's characters are expected to be
        // lowercase too.
        val lower = str.lowercase(Locale.ROOT)
        var state = 0
        for (ch in lower) {
            var index = sources[state].indexOf(ch)
            // follow suffix links until a transition exists or the root is reached
            while (state > 0 && index == -1) {
                state = suffixes[state]
                index = sources[state].indexOf(ch)
            }
            // A character with no transition even from the root leaves the state at the root.
            if (index != -1) {
                state = targets[state][index]
                // Only the state just entered is checked, so terminal flags must already be
                // propagated along suffix links. Otherwise a pattern that ends inside a longer one
                // is missed.
                if (terminals[state]) {
                    return true
                }
            }
        }
        return false
    }

    fun allPredicates(
        propertyPath: List<String>,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>?) -> Boolean = { po ->
        val value = po?.getProperty(propertyPath)
        value != null && predicates.all { it(value) }
    }

    fun <T> always(): (T) -> Boolean = { true }

    fun <T> andList(fs: List<(T) -> Boolean>): (T) -> Boolean = combine(fs, false)

    fun anyPredicate(
        propertyPath: List<String>,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>?) -> Boolean = { po ->
        val value = po?.getProperty(propertyPath)
        value != null && predicates.any { it(value) }
    }

    /**
     * The matcher is picked once, when the predicate is built. Literal types other than String,
     * Number and Boolean fail here rather than at evaluation.
     */
    fun <T> arrayContains(value: T): (P?) -> Boolean {
        val matches: (P?) -> Boolean = when (value) {
            is String -> ({ element: P? -> asStringOrNull(element) == value })
            is Number -> ({ element: P? -> asDoubleOrNull(element) == value.toDouble() })
            is Boolean -> ({ element: P? -> asBooleanOrNull(element) == value })
            else -> throw IllegalArgumentException("invalid property type $value")
        }
        // The property value itself must be the array. No path lookup is done.
        return { element -> if (element != null) arrayAny(element, matches) else false }
    }

    fun arrayContainsLitRef(literal: String): (P?) -> Boolean = { value ->
        if (value != null) {
            arrayAny(value) { element -> asStringOrNull(element) == literal }
        } else {
            false
        }
    }

    fun arrayContainsLitRef_(propertyPath: List<String>, literal: String): (P?) -> Boolean = { value ->
        val prop = getPropertyValue(value, propertyPath)
        if (prop != null) {
            arrayAny(prop) { element -> asStringOrNull(element) == literal }
        } else {
            false
        }
    }

    fun arrayContains_(propertyPath: List<String>, literal: QJson.QJsonPrimitive): (P?) -> Boolean {
        val matches: (P?) -> Boolean = when (literal) {
            is QJson.QJsonPrimitive.QString -> ({ element: P? -> asStringOrNull(element) == literal.value })
            is QJson.QJsonPrimitive.QDouble -> ({ element: P? -> asDoubleOrNull(element) == literal.value })
            is QJson.QJsonPrimitive.QLong -> ({ element: P? -> asDoubleOrNull(element) == literal.value.toDouble() })
            is QJson.QJsonPrimitive.QBoolean -> ({ element: P? -> asBooleanOrNull(element) == literal.value })
            is QJson.QJsonPrimitive.QNull -> throw IllegalArgumentException("invalid property type when comparing properties [$literal]")
        }
        return { value ->
            val prop = getPropertyValue(value, propertyPath)
            if (prop != null) arrayAny(prop, matches) else false
        }
    }

    fun arrayIntersection(
        propertyPath: List<String>,
        predicate: (P) -> Boolean,
        pred: (P) -> Boolean = always()
    ): (P?) -> Boolean = { value ->
        val prop = getPropertyValue(value, propertyPath)
        if (prop != null) arrayMatch(prop, predicate, pred, false) else false
    }

    /**
     * A missing or non-array property counts as length 0, so block always receives a number.
     */
    fun <U> arrayLength(
        propertyPath: List<String>,
        block: (Int) -> U,
        filter: (P) -> Boolean = always()
    ): (PropertyObject<P>?) -> U = { po ->
        block(po?.getProperty(propertyPath)?.let { arrayFilter(it, filter)?.size } ?: 0)
    }

    fun <V> arrayMax(
        path: List<String>,
        valuePath: List<String>,
        block: (Double) -> V,
        pred: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>?) -> V =
        createAggregate(path, valuePath, block, pred, { acc, x -> maxOf(acc, x) }, Double.NEGATIVE_INFINITY)

    fun <V> arrayMean(
        propertyPath: List<String>,
        valuePath: List<String>,
        block: (Double) -> V,
        pred: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>?) -> V = { po ->
        val items = po?.getProperty(propertyPath)?.let { arrayFilterProperties(it, pred) }
        var sum = 0.0
        var count = 0
        items?.forEach { item ->
            asDoubleOrNull(item.getProperty(valuePath))?.let {
                sum += it
                count++
            }
        }
        block(sum / count)
    }

    fun <V> arrayMin(
        path: List<String>,
        valuePath: List<String>,
        block: (Double) -> V,
        pred: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>?) -> V =
        createAggregate(path, valuePath, block, pred, { acc, x -> minOf(acc, x) }, Double.POSITIVE_INFINITY)

    fun <V> arrayProduct(
        path: List<String>,
        valuePath: List<String>,
        block: (Double) -> V,
        pred: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>?) -> V = createAggregate(path, valuePath, block, pred, { acc, x -> acc * x }, 1.0)

    fun <V> arraySum(
        path: List<String>,
        valuePath: List<String>,
        block: (Double) -> V,
        pred: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>?) -> V = createAggregate(path, valuePath, block, pred, { acc, x -> acc + x }, 0.0)

    fun arrayUnion(
        propertyPath: List<String>,
        predicate: (P) -> Boolean,
        pred: (P) -> Boolean = always()
    ): (P?) -> Boolean = { value ->
        val prop = getPropertyValue(value, propertyPath)
        if (prop != null) arrayMatch(prop, predicate, pred, true) else false
    }

    /**
     * The candidate strings arrive only as hashes, so the property's string is hashed with hash()
     * and looked up in a set. Building the set once keeps each evaluation a single lookup.
     */
    fun binaryStringArrayContains(propertyPath: List<String>, hs: List<String>): (P?) -> Boolean {
        val hashes = hs.toSet()
        return { value ->
            val string = value?.let { getPropertyValue(it, propertyPath) }?.let { asStringOrNull(it) }
            if (string != null) hashedContains(string, hashes) else false
        }
    }

    fun binaryStringArrayContains_(ps: List<String>, hs: List<String>): (PropertyObject<P>?) -> Boolean {
        val hashes = hs.toSet()
        return { po ->
            asStringOrNull(po?.getProperty(ps))?.let { hashedContains(it, hashes) } ?: false
        }
    }

    fun binaryStringArrayNotContains(propertyPath: List<String>, hs: List<String>): (P?) -> Boolean {
        val hashes = hs.toSet()
        return { value ->
            val string = value?.let { getPropertyValue(it, propertyPath) }?.let { asStringOrNull(it) }
            // A missing or non-string property gives false, not true, so "not contains" also
            // requires the value to be present.
            if (string != null) !hashedContains(string, hashes) else false
        }
    }

    fun binaryStringArrayNotContains_(ps: List<String>, hs: List<String>): (PropertyObject<P>?) -> Boolean {
        val hashes = hs.toSet()
        return { po ->
            asStringOrNull(po?.getProperty(ps))?.let { !hashedContains(it, hashes) } ?: false
        }
    }

    fun binaryStringEquals(propertyPath: List<String>, hashed: String): (P?) -> Boolean = { value ->
        val string = value?.let { getPropertyValue(it, propertyPath) }?.let { asStringOrNull(it) }
        if (string != null) hash(string) == hashed else false
    }

    fun binaryStringNotEquals(propertyPath: List<String>, hashed: String): (P?) -> Boolean = { value ->
        val string = value?.let { getPropertyValue(it, propertyPath) }?.let { asStringOrNull(it) }
        if (string != null) hash(string) != hashed else false
    }

    // first 8 characters of the base64 encoded SHA-1 of the UTF-8 bytes
    fun hash(value: String): String {
        return sha1(value.toByteArray(Charsets.UTF_8)).encodeBase64().substring(0, 8)
    }

    fun <T> id(): (T) -> T = { it }

    fun isEqual(primitive: QJson.QJsonPrimitive): (P?) -> Boolean = { value ->
        when (primitive) {
            is QJson.QJsonPrimitive.QString -> asStringOrNull(value) == primitive.value
            is QJson.QJsonPrimitive.QDouble -> asDoubleOrNull(value) == primitive.value
            is QJson.QJsonPrimitive.QLong -> asDoubleOrNull(value) == primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> asBooleanOrNull(value) == primitive.value
            is QJson.QJsonPrimitive.QNull -> value == null
        }
    }

    fun isEqualLitRef(literal: String): (P?) -> Boolean = { value ->
        if (value != null) {
            val string = asStringOrNull(value)
            if (string != null) string == literal else false
        } else {
            // value is null on this branch, and null never equals a String, so this is always
            // false.
            value == literal
        }
    }

    fun isGreater(number: Double): (P?) -> Boolean = { value ->
        asDoubleOrNull(value)?.let { it > number } ?: false
    }

    fun isGreaterEqual(number: Double): (P?) -> Boolean = { value ->
        asDoubleOrNull(value)?.let { it >= number } ?: false
    }

    fun isLess(number: Double): (P?) -> Boolean = { value ->
        asDoubleOrNull(value)?.let { it < number } ?: false
    }

    fun isLessEqual(number: Double): (P?) -> Boolean = { value ->
        asDoubleOrNull(value)?.let { it <= number } ?: false
    }

    fun isNotEqual(primitive: QJson.QJsonPrimitive): (P?) -> Boolean = { value ->
        when (primitive) {
            is QJson.QJsonPrimitive.QString -> asStringOrNull(value) != primitive.value
            is QJson.QJsonPrimitive.QDouble -> asDoubleOrNull(value) != primitive.value
            is QJson.QJsonPrimitive.QLong -> asDoubleOrNull(value) != primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> asBooleanOrNull(value) != primitive.value
            is QJson.QJsonPrimitive.QNull -> value != null
        }
    }

    fun isNotEqualLitRef(literal: String): (P?) -> Boolean = { value ->
        if (value != null) {
            val string = asStringOrNull(value)
            // A value that exists but is not a string counts as not equal.
            if (string != null) string != literal else true
        } else {
            // value is null on this branch, so this is always true.
            value != literal
        }
    }

    fun isSubstring(sub: String): (P?) -> Boolean = { value ->
        asStringOrNull(value)?.contains(sub) ?: false
    }

    fun <T> not(function: (T) -> Boolean): (T) -> Boolean = { !function(it) }

    fun <T> orList(fs: List<(T) -> Boolean>): (T) -> Boolean = combine(fs, true)

    fun propertyAhoCorasickSearch(propertyPath: List<String>, fsm: FSMIdentifier): (P?) -> Boolean = { value ->
        val string = getPropertyValue(value, propertyPath)?.let { asStringOrNull(it) }
        if (string != null) ahoCorasickSearch(fsm, string) else false
    }

    fun propertyAhoCorasickSearch_(ps: List<String>, fsm: FSMIdentifier): (PropertyObject<P>?) -> Boolean = { po ->
        asStringOrNull(po?.getProperty(ps))?.let { ahoCorasickSearch(fsm, it) } ?: false
    }

    fun propertyContainsLitRef_(propertyPath: List<String>, literal: String): (PropertyObject<P>?) -> Boolean = { po ->
        po?.getProperty(propertyPath)?.let { arr ->
            arrayAny(arr) { element -> asStringOrNull(element) == literal }
        } ?: false
    }

    fun propertyContains_(propertyPath: List<String>, literal: QJson.QJsonPrimitive): (PropertyObject<P>?) -> Boolean {
        val matches: (P?) -> Boolean = when (literal) {
            is QJson.QJsonPrimitive.QString -> ({ element: P? -> asStringOrNull(element) == literal.value })
            is QJson.QJsonPrimitive.QDouble -> ({ element: P? -> asDoubleOrNull(element) == literal.value })
            is QJson.QJsonPrimitive.QLong -> ({ element: P? -> asDoubleOrNull(element) == literal.value.toDouble() })
            is QJson.QJsonPrimitive.QBoolean -> ({ element: P? -> asBooleanOrNull(element) == literal.value })
            is QJson.QJsonPrimitive.QNull -> ({ element: P? -> element == null })
        }
        return { po ->
            po?.getProperty(propertyPath)?.let { arrayAny(it, matches) } ?: false
        }
    }

    fun propertyEqual(propertyPath: List<String>, primitive: QJson.QJsonPrimitive?): (P?) -> Boolean {
        return { it: P? ->
            val prop = getPropertyValue(it, propertyPath)
            val a = if (primitive is QJson.QJsonPrimitive.QString) {
                (asStringOrNull(prop) == primitive.value)
            } else if (primitive is QJson.QJsonPrimitive.QDouble) {
                (asDoubleOrNull(prop) == primitive.value)
            } else if (primitive is QJson.QJsonPrimitive.QLong) {
                (asDoubleOrNull(prop) == primitive.value.toDouble())
            } else if (primitive is QJson.QJsonPrimitive.QBoolean) {
                (asBooleanOrNull(prop) == primitive.value)
            } else if (primitive is QJson.QJsonPrimitive.QNull) {
                prop == null
            } else {
                // Reached only when primitive itself is null, and the exception is thrown when the
                // predicate runs, not when it is built.
                throw IllegalArgumentException("invalid property type when comparing properties [$primitive]")
            }
            a
        }
    }

    fun propertyEqualLitRef(propertyPath: List<String>, literal: String): (P?) -> Boolean {
        return withPropertyValue(propertyPath) { prop: P -> (asStringOrNull(prop) == literal) }
    }

    fun propertyEqualLitRef_(propertyPath: List<String>, literal: String): (PropertyObject<P>?) -> Boolean = { po ->
        asStringOrNull(po?.getProperty_(propertyPath)) == literal
    }

    fun propertyEqual_(propertyPath: List<String>, primitive: QJson.QJsonPrimitive?): (PropertyObject<P>?) -> Boolean = { po ->
        val prop = po?.getProperty(propertyPath)
        when (primitive) {
            is QJson.QJsonPrimitive.QString -> asStringOrNull(prop) == primitive.value
            is QJson.QJsonPrimitive.QDouble -> asDoubleOrNull(prop) == primitive.value
            is QJson.QJsonPrimitive.QLong -> asDoubleOrNull(prop) == primitive.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> asBooleanOrNull(prop) == primitive.value
            is QJson.QJsonPrimitive.QNull -> prop == null
            else -> throw IllegalArgumentException("invalid property type when comparing properties [$primitive]")
        }
    }

    fun propertyGreater(propertyPath: List<String>, number: Number): (P?) -> Boolean {
        return numericComparison(propertyPath, number) { property, literal -> property > literal }
    }

    fun propertyGreaterEqual(propertyPath: List<String>, number: Number): (P?) -> Boolean {
        return numericComparison(propertyPath, number) { property, literal -> property >= literal }
    }

    fun propertyGreaterEqual_(propertyPath: List<String>, number: Number): (PropertyObject<P>?) -> Boolean {
        return propertyObjectComparison(propertyPath, number) { property, literal -> property >= literal }
    }

    fun propertyGreater_(propertyPath: List<String>, number: Number): (PropertyObject<P>?) -> Boolean {
        return propertyObjectComparison(propertyPath, number) { property, literal -> property > literal }
    }

    fun propertyLess(propertyPath: List<String>, number: Number): (P?) -> Boolean {
        return numericComparison(propertyPath, number) { property, literal -> property < literal }
    }

    fun propertyLessEqual(propertyPath: List<String>, number: Number): (P?) -> Boolean {
        return numericComparison(propertyPath, number) { property, literal -> property <= literal }
    }

    fun propertyLessEqual_(propertyPath: List<String>, number: Number): (PropertyObject<P>?) -> Boolean {
        return propertyObjectComparison(propertyPath, number) { property, literal -> property <= literal }
    }

    fun propertyLess_(propertyPath: List<String>, number: Number): (PropertyObject<P>?) -> Boolean {
        return propertyObjectComparison(propertyPath, number) { property, literal -> property < literal }
    }

    fun propertyNotEqual(propertyPath: List<String>, primitive: QJson.QJsonPrimitive?): (P?) -> Boolean {
        val p = propertyEqual(propertyPath, primitive)
        // Negating the equality means a missing property is "not equal" to any non-null literal.
        return not(p)
    }

    fun propertyNotEqualLitRef(propertyPath: List<String>, literal: String): (P?) -> Boolean {
        // Unlike the negated equality above, a missing property gives false here.
        return withPropertyValue(propertyPath) { prop: P -> (asStringOrNull(prop) != literal) }
    }

    fun propertyNotEqualLitRef_(propertyPath: List<String>, literal: String): (PropertyObject<P>?) -> Boolean = { po ->
        asStringOrNull(po?.getProperty_(propertyPath)) != literal
    }

    fun propertyNotEqual_(propertyPath: List<String>, primitive: QJson.QJsonPrimitive?): (PropertyObject<P>?) -> Boolean {
        return not(propertyEqual_(propertyPath, primitive))
    }

    fun propertySubString(propertyPath: List<String>, sub: String): (P?) -> Boolean {
        return withPropertyValue(propertyPath) { prop: P -> asStringOrNull(prop)?.contains(sub) ?: false }
    }

    fun propertySubString_(propertyPath: List<String>, sub: String): (PropertyObject<P>?) -> Boolean = { po ->
        asStringOrNull(po?.getProperty(propertyPath))?.contains(sub) ?: false
    }

    /**
     * The cached subexpression is cast without a check, so it must have been built as a predicate
     * over P?.
     */
    @Suppress("UNCHECKED_CAST")
    fun ref(cse: SubexpressionIdentifier): (P?) -> Boolean = cse.expr as (P?) -> Boolean

    fun timeBetween(start: Number, end: Number): (P?) -> Boolean = {
        val time = eventTimeOf(it)
        if (time == null) false else between(start.toLong(), end.toLong())(time)
    }

    fun timeEqual(time: Number): (P?) -> Boolean = {
        val eventTime = eventTimeOf(it)
        if (eventTime == null) false else eventTime == time.toLong()
    }

    fun timeEqual_(ps: List<String>, time: Number): (P?) -> Boolean = {
        val pv = eventTimeAt(ps, it)
        if (pv == null) false else pv == time.toLong()
    }

    fun timeGreater(time: Number): (P?) -> Boolean = {
        val eventTime = eventTimeOf(it)
        if (eventTime == null) false else eventTime > time.toLong()
    }

    fun timeGreaterEqual(time: Number): (P?) -> Boolean = {
        val eventTime = eventTimeOf(it)
        if (eventTime == null) false else eventTime >= time.toLong()
    }

    fun timeGreaterEqual_(ps: List<String>, time: Number): (P?) -> Boolean = {
        val pv = eventTimeAt(ps, it)
        if (pv == null) time.toLong() <= 0 else pv >= time.toLong()
    }

    fun timeGreater_(ps: List<String>, time: Number): (P?) -> Boolean = {
        val pv = eventTimeAt(ps, it)
        if (pv == null) time.toLong() < 0 else pv > time.toLong()
    }

    fun timeLess(time: Number): (P?) -> Boolean = {
        val eventTime = eventTimeOf(it)
        if (eventTime == null) false else eventTime < time.toLong()
    }

    fun timeLessEqual(time: Number): (P?) -> Boolean = {
        val eventTime = eventTimeOf(it)
        if (eventTime == null) false else eventTime <= time.toLong()
    }

    fun timeLessEqual_(ps: List<String>, time: Number): (P?) -> Boolean = {
        val pv = eventTimeAt(ps, it)
        if (pv == null) time.toLong() >= 0 else pv <= time.toLong()
    }

    fun timeLess_(ps: List<String>, time: Number): (P?) -> Boolean = {
        val pv = eventTimeAt(ps, it)
        if (pv == null) time.toLong() > 0 else pv < time.toLong()
    }

    fun timeNotEqual(time: Number): (P?) -> Boolean = {
        val eventTime = eventTimeOf(it)
        if (eventTime == null) false else eventTime != time.toLong()
    }

    fun timeNotEqual_(ps: List<String>, time: Number): (P?) -> Boolean = {
        val pv = eventTimeAt(ps, it)
        if (pv == null) false else pv != time.toLong()
    }

    private companion object {
        // returns shortCircuit as soon as one function yields it, otherwise its negation
        fun <T> evaluate(fs: List<(T) -> Boolean>, shortCircuit: Boolean, value: T): Boolean {
            for (function in fs) {
                if (function(value) == shortCircuit) {
                    return shortCircuit
                }
            }
            return !shortCircuit
        }
    }
}
