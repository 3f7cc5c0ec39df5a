package com.zenvazo.grandpool.resource

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The 0.dp defaults give square corners; the app's rounded values come from gpBaseShapes.
 */
data class GPShapes(
    val button: RoundedCornerShape = RoundedCornerShape(0.dp),
    val card: RoundedCornerShape = RoundedCornerShape(0.dp),
)
