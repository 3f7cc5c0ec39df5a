package com.evtara.media.articles.extensions

import androidx.compose.ui.Modifier

/**
 * Apply transformation block if the condition is true
 * @param condition
 * @param content the transformation function
 * @return a new [Modifier]
 */
internal fun Modifier.applyIf(condition: Boolean, content: Modifier.() -> Modifier): Modifier {
    // The same receiver comes back unchanged when false, so call chains stay intact.
    return if (condition) {
        content.invoke(this)
    } else {
        this
    }
}
