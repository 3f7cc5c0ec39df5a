package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPCardDefaults
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.cardColors
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.vmd.observeAsNullableState
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Clicking the card runs the view model's action block; hidden view models emit no composition.
 */
@Composable
fun GPImageTextCard(
    modifier: Modifier = Modifier,
    model: VMDButtonViewModel<VMDTextImagePairContent>?,
    isLoading: Boolean
) {
    val vm = model.observeAsNullableState()
    // A null model renders nothing at all, so no loading placeholder is shown until a view model
    // is available.
    vm?.let {
        // Verify if the view is declared as hidden
        if (vm.isHidden) return
        // Card parameters
        val shape = GPTheme.shapes.card
        // The placeholder uses the card's own shape so the loading shimmer matches the card
        // outline; when isLoading is false the card renders normally.
        val modifierCard = modifier
            .loadingPlaceholder(
                isLoading = isLoading,
                shape = shape,
            )
        // Card
        ElevatedCard(
            onClick = { vm.actionBlock() },
            modifier = modifierCard,
            shape = shape,
            colors = cardColors(),
            elevation = GPCardDefaults.elevatedCardElevation(),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is tinted with onSurface so it follows the theme color rather than the
                // image's own colors; the card text doubles as its accessibility description.
                Image(
                    painter = painterResource(vm.content.image),
                    contentDescription = vm.content.text,
                    colorFilter = ColorFilter.tint(GPTheme.colors.onSurface),
                )
                Text(
                    text = vm.content.text,
                    color = GPTheme.colors.onSurface,
                    style = TextStyle(
                        fontFamily = GPFonts.alternate,
                        fontWeight = FontWeight.Bold,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * The bottom padding is larger than the top, presumably to leave room for the card's elevation
 * shadow; disabling clipping keeps that shadow from being cut off at the bounds.
 */
fun Modifier.cardVerticalPadding() = this
    .padding(
        top = 2.dp,
        bottom = 12.dp
    )
    .graphicsLayer(clip = false)
