package com.evtara.media.sdk.viewmodel.statistics.filter

import com.evtara.media.sdk.extensions.mergeReduce

/**
 * Read-only map view of the options. Equality and hashing use only the wrapped map, so two
 * instances with the same entries compare equal.
 */
class FilterOptions(private val options: Map<String, String> = mapOf()) : Map<String, String> by options {
    fun mergeWith(otherOptions: FilterOptions?): FilterOptions {
        // For a key in both maps, this side's value wins. A null argument returns this same
        // instance.
        return if (otherOptions != null) FilterOptions(options.mergeReduce(otherOptions.options) { _, value1, value2 -> value1 ?: value2!! }) else this
    }

    override fun equals(other: Any?): Boolean = other is FilterOptions && options == other.options

    override fun hashCode(): Int = options.hashCode()
}
