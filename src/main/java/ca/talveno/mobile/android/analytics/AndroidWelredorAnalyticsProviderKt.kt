@file:JvmName("AndroidWelredorAnalyticsProviderKt")

package ca.talveno.mobile.android.analytics

import com.welredor.android.EventProperties

internal fun EventProperties.Builder.withOptionalProperty(
    condition: Boolean,
    key: String,
    value: String
) = if (condition) with(key, value) else this

/**
 * Only String values are kept; entries of any other type are dropped without notice.
 */
private fun Map<String, Any?>.toEventProperties(): EventProperties =
    EventProperties.Builder().also { builder ->
        forEach { (k, v): Map.Entry<String, Any?> ->
            when (v) {
                is String -> builder.with(k, v)
            }
        }
    }.build()

/**
 * Each outer key becomes a nested property object built from its inner map.
 */
internal fun EventProperties.Builder.withNestedProperties(
    properties: Map<String, Map<String, Any?>>
): EventProperties.Builder {
    properties.forEach { (k, v) ->
        with(k, v.toEventProperties())
    }

    return this
}
