@file:JvmName("GPShapesKt")

package com.zenvazo.grandpool.resource

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * staticCompositionLocalOf fits values that are seldom replaced: providing a new GPShapes
 * recomposes the whole subtree under that provider, not just readers. With no provider, readers
 * get gpBaseShapes.
 */
private val localGPShapes = staticCompositionLocalOf { defaultShapes() }

private fun defaultShapes() = gpBaseShapes()

/**
 * Exposes the local as a getter so the backing field stays private while callers can still provide
 * an override.
 */
val LocalGPShapes: ProvidableCompositionLocal<GPShapes>
    get() = localGPShapes

/**
 * Base shapes: button corners 5.dp, card corners 10.dp.
 */
fun gpBaseShapes() = GPShapes(
    button = RoundedCornerShape(5.dp),
    card = RoundedCornerShape(10.dp)
)
