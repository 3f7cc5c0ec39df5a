package com.evtara.media.sdk.helper.analytics

import com.evtara.media.sdk.extensions.capitalize
import kotlin.math.roundToInt

private fun String.toWelredorCategory(): String? {
    return when (this.split(".").first()) {
        "screen" -> "page_info"
        "article" -> "article_info"
        "app" -> "product_info"
        "user" -> "user_info"
        else -> null
    }
}

private fun String.toWelredorField(): String? {
    return when (this) {
        "screen.name" -> this.split(".").last()
        "screen.type" -> this.split(".").last()
        "screen.section" -> "siteSection"
        "screen.subsection" -> "subsection1"
        "article.id" -> this.split(".").last()
        "article.title" -> this.split(".").last()
        "article.author" -> this.split(".").last()
        "user.id" -> "userId"
        "user.authStatus" -> this.split(".").last()
        "user.subscriptionType" -> "subscriptionType"
        "user.authBDU" -> "authBDU"
        "user.accountLanguage" -> "profileLanguage"
        "app.name" -> "productName"
        "app.platform" -> this.split(".").last()
        else -> null
    }
}

/**
 * Drops entries whose value is the empty string (null values are kept), removes "app.name", then
 * capitalizes keys on "." boundaries.
 */
fun formattedCamelCaseKeysWithoutAppNameOrEmptyValueEntries(attributes: Map<String, Any?>): Map<String, Any?> {
    return attributes.filterNot { (_, value) ->
        value == ""
    }.filterKeys {
        it != "app.name"
    }.mapKeys {
        it.key.capitalize(arrayOf("."), true)
    }
}

/**
 * Keys with no category or no field mapping are dropped. Example: "screen.section" to "News"
 * becomes "page_info" to {siteSection: "News"}.
 */
fun formattedWelredorKeysWithoutEmptyValueEntries(attributes: Map<String, Any?>): Map<String, Map<String, Any?>> {
    return attributes.filterNot { (_, value) ->
        value == ""
    }.mapNotNull { entry ->
        val category = entry.key.toWelredorCategory()
        val field = entry.key.toWelredorField()

        if (category != null && field != null) {
            category to mutableMapOf(field to entry.value)
        } else {
            null
        }
    }.groupingBy {
        it.first
    }.fold(
        // each category gets its own map of fields
        initialValueSelector = { _, _ -> mutableMapOf<String, Any?>() },
    ) { _, initial, element ->
        initial += element.second
        initial
    }
}

fun Float.roundToTwoDecimals(): Double {
    // Multiplies by 100.0 so the rounding happens in double precision; roundToInt returns an Int,
    // so a product above Int.MAX_VALUE is clamped. Example: 3.14159 gives 314 / 100.0 = 3.14.
    return (this * 100.0).roundToInt() / 100.0
}
