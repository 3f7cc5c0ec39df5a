package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun GPListLoadingItemView(modifier: Modifier = Modifier.Companion) {
    // The fixed 75.dp height keeps the list item's size steady while the spinner shows.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(75.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred with align, which overrides the box's TopStart content alignment for this child.
        CircularProgressIndicator(
            Modifier
                .size(20.dp)
                .align(alignment = Alignment.Center),
            color = Color.DarkGray,
            strokeWidth = 3.dp
        )
    }
}
