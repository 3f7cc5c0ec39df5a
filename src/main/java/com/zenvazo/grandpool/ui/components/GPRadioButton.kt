package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.components.GPSelectableButtonViewModel
import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

@Composable
fun GPRadioButton(
    modifier: Modifier = Modifier,
    viewModel: GPSelectableButtonViewModel<VMDImageContent>
) {
    val state by viewModel.observeAsState()
    // A hidden button returns before any modifier or VMDButton is built, so it takes no space in
    // the parent layout.
    if (state.isHidden) return
    val mod = modifier
        .size(24.dp)
        .clip(CircleShape)

    val isOff = !state.isSelected

    // Unselected draws only a 1.5 dp ring in radioOff, while selected fills the circle with
    // negativeRed; the two states never share both styles.
    val styledModifier = if (isOff) {
        mod
            .border(
                width = 1.5.dp,
                color = GPTheme.colors.radioOff,
                shape = CircleShape
            )
    } else {
        mod
            .background(
                color = GPTheme.colors.negativeRed,
                shape = CircleShape
            )
    }

    VMDButton(
        modifier = styledModifier,
        viewModel = viewModel
    ) { data ->
        if (!isOff) {
            // The image is shown only when selected, tinted with onPrimary so it reads against the
            // red fill.
            Image(
                painter = painterResource(data.image),
                contentDescription = "",
                colorFilter = ColorFilter.tint(GPTheme.colors.onPrimary)
            )
        }
    }
}
