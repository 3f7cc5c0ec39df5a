package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

@Composable
fun GPRoundButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<VMDImageContent>,
    enabledColor: Color,
    size: Dp,
    disabledColor: Color = GPTheme.colors.disabledRoundButton
) {
    val state by viewModel.observeAsState()

    // Hidden buttons return early and occupy no layout space.
    if (state.isHidden) return

    // Clipping before sizing means the circle clip applies to the final size passed in, so the
    // image and background stay round.
    var mod = modifier
        .clip(CircleShape)
        .size(size)

    // The background colour follows isEnabled, switching to disabledColor (disabledRoundButton by
    // default) when the button cannot be pressed.
    VMDButton(
        modifier = mod
            .background(
                color = if (state.isEnabled) enabledColor else disabledColor,
                shape = CircleShape
            ),
        viewModel = state
    ) { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = null
        )
    }
}
