@file:JvmName("UMTypographyKt")

package com.zenvazo.grandpool.resource

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: changing the provided value recomposes the whole subtree, suited to a value set
 * once near the root.
 */
val UMLocalTypography: ProvidableCompositionLocal<UMTypography> =
    staticCompositionLocalOf { createDefaultTypography() }

private fun createDefaultTypography() = UMTypography()
