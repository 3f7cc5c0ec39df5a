package com.zenvazo.grandpool.ui.groups

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.zenvazo.grandpool.resource.GPCardDefaults
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.cardColors
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListSearchViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

/**
 * Card whose only content is the search icon; a tap anywhere on the card runs the view model's
 * action block.
 */
@Composable
public fun GPGroupListSearchView(modifier: Modifier = Modifier, viewModel: GPGroupListSearchViewModel) {
    val colors = cardColors()
    val shape = GPTheme.shapes.card
    val elevation = GPCardDefaults.elevatedCardElevation()
    ElevatedCard(
        onClick = { viewModel.actionBlock() },
        modifier = modifier,
        colors = colors,
        shape = shape,
        elevation = elevation
    ) {
        // The box fills the card so the icon can be centred inside it, even though the box's
        // default alignment is top-start.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            VMDImage(
                viewModel = viewModel.getSearchIcon(),
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(GPTheme.colors.onSurface)
            )
        }
    }
}
