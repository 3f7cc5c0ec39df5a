package com.welredor.android

import org.threeten.bp.format.DateTimeFormatter

/**
 * The properties sent with an event. Values are strings, numbers, booleans, nested
 * EventProperties or lists of them; null values are left out.
 */
class EventProperties private constructor(val properties: Map<String, Any>) {

    /**
     * The builder gets a copy, so this instance does not change.
     */
    fun toBuilder(): Builder = Builder(properties.toMutableMap())

    /** As plain maps and lists, nested properties included. */
    fun toMap(): Map<String, Any> = properties.mapValues { (_, v) -> plain(v) }

    /**
     * Equal when the maps are equal. Nested EventProperties compare through this same equals.
     */
    override fun equals(other: Any?): Boolean = other is EventProperties && other.properties == properties

    override fun hashCode(): Int = properties.hashCode()

    override fun toString(): String = properties.toString()

    class Builder internal constructor(private val properties: MutableMap<String, Any>) {
        constructor() : this(mutableMapOf())

        // A null value removes the key, so a later null clears an earlier value for that key.
        fun with(key: String, value: Any?): Builder = apply { if (value == null) properties.remove(key) else properties[key] = value }

        // toMap copies the map. Calls to with after build do not reach the built instance.
        fun build(): EventProperties = EventProperties(properties.toMap())
    }

    companion object {
        /** Asks the collector to add the geolocation of the request. */
        const val GEO_INFO = "\$geo_info"

        /** Asks the collector to add the internet provider of the request. */
        const val ISP_INFO = "\$isp_info"

        /**
         * A local time with its UTC offset, in the ISO-8601 form.
         */
        @JvmField
        val LOCAL_TIME_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        /**
         * Later pairs win on equal keys, and a null value drops the key. For example, from("a" to
         * 1, "a" to null) is empty.
         */
        fun from(vararg pairs: Pair<String, Any?>): EventProperties =
            pairs.fold(Builder()) { builder, (k, v) -> builder.with(k, v) }.build()

        /**
         * The same as from.
         */
        fun g(vararg pairs: Pair<String, Any?>): EventProperties = from(*pairs)

        fun geoInfo(): String = GEO_INFO

        fun ispInfo(): String = ISP_INFO

        /** Later arguments win on equal keys; null when both are null. */
        fun merge(first: EventProperties?, second: EventProperties?): EventProperties? =
            if (first == null) second else if (second == null) first else EventProperties(first.properties + second.properties)

        /**
         * Nested properties and lists are converted at every depth. Null list elements stay null.
         */
        private fun plain(value: Any): Any = when (value) {
            is EventProperties -> value.toMap()
            is List<*> -> value.map { it?.let(::plain) }
            else -> value
        }
    }
}
