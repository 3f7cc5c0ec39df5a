package com.evtara.media.articles.extensions

import android.content.Intent

/**
 * Returns the matched sharing platform from Intent Data
 *
 */
internal fun Intent.sharePlatform(): String {
    // With no extras or no chosen component this becomes the text "null", which matches nothing
    // and falls through to "other".
    val componentName = extras?.getObject(Intent.EXTRA_CHOSEN_COMPONENT).toString()
    return when {
        // Checked before "facebook" so a component name containing both words reports "messenger";
        // the first match wins.
        componentName.contains("messenger", ignoreCase = true) -> "messenger"
        componentName.contains("facebook", ignoreCase = true) -> "facebook"
        componentName.contains("pinterest", ignoreCase = true) -> "pinterest"
        componentName.contains("twitter", ignoreCase = true) -> "twitter"
        componentName.contains("gmail", ignoreCase = true) ||
                 componentName.contains("outlook", ignoreCase = true) -> "email"
        componentName.contains("linkedin", ignoreCase = true) -> "linked_in"
        else -> "other"
    }
}
