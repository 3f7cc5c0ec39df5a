package com.zenvazo.grandpool.resource

import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Pressed, focused and disabled states use the default 4dp, so only hovering (6dp) and dragging
 * (8dp) raise the card.
 */
object GPCardDefaults {
    @Composable
    public fun elevatedCardElevation(): CardElevation =
        CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp,
            pressedElevation = 4.dp,
            focusedElevation = 4.dp,
            hoveredElevation = 6.dp,
            draggedElevation = 8.dp,
            disabledElevation = 4.dp,
        )
}
