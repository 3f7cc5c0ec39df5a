package com.zenvazo.grandpool.extensions

import androidx.compose.ui.Modifier

/**
 * The lambda runs on this modifier, so its chain is appended rather than replacing it.
 */
fun Modifier.applyIf(condition: Boolean, content: Modifier.() -> Modifier): Modifier {
  return if (condition) content() else this
}

fun <T : Any> Modifier.applyIfNotNull(condition: T?, content: Modifier.(T) -> Modifier): Modifier {
  return if (condition == null) this else content(condition)
}

fun Modifier.applyUnless(condition: Boolean, content: Modifier.() -> Modifier): Modifier {
  return if (condition) this else content()
}
