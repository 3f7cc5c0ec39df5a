package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.greyC6
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Composable
fun GPButton(modifier: Modifier = Modifier, viewModel: VMDButtonViewModel<VMDTextContent>, textSize: TextUnit = 11.sp, horizontalPadding: Dp = 20.dp, verticalPadding: Dp = 7.dp) {
    // The theme's primary colour and button shape are added after the caller's modifier, so caller
    // padding sits outside the background.
    VMDButton(
        modifier.background(GPTheme.colors.primary, GPTheme.shapes.button),
        viewModel
    ) { content ->
        Text(
            text = content.text,
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .align(Alignment.Center),
            color = GPTheme.colors.onPrimary,
            style = GPTheme.typography.button(textSize),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The grey background shows only where the divider's own colour is translucent.
 */
@Composable
fun GPEndOfListDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.greyC6)
    )
}

/**
 * Fixed-width gap for rows; it takes no height.
 */
@Composable
fun GPHorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/**
 * Fixed-height gap for columns; it takes no width.
 */
@Composable
fun GPVerticalSpacer(height: Dp) = Spacer(Modifier.height(height))
