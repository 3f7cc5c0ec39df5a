package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPLoadingButton
import com.zenvazo.grandpool.ui.modifiers.drawBottomLine
import com.zenvazo.grandpool.ui.modifiers.gpProfileImageGradient
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

@Composable
fun GPGroupPoolerResultView(
    poolerActionItemViewModel: GPPoolerSearchResultItemViewModel,
    isLoading: Boolean
) {
    // Both states are read before the hidden check so the observers stay subscribed while the row
    // is hidden; returning first would skip them and break the call order Compose expects across
    // recompositions.
    val vm by poolerActionItemViewModel.observeAsState()
    val isButtonEnabled by vm.button.observeAsState(VMDButtonViewModel<VMDContent>::isEnabled)
    // A hidden result emits nothing at all, not even the divider line or the row height, so the
    // list collapses around it.
    if (vm.isHidden) return

    Row(
        modifier = Modifier.fillMaxWidth()
            .height(75.dp)
            .drawBottomLine(lineColor = Color.LightGray)
            .padding(horizontal = dimensionResource(R.dimen.gp_content_horizontal_padding))
            .padding(end = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
       // The weight lets the avatar and text take all width left after the fixed 72dp button, so
       // long names wrap or ellipsize instead of pushing the button off the row.
       Row (modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
           Box(
               modifier = Modifier.size(48.dp)
                   .align(Alignment.CenterVertically).gpProfileImageGradient(GPTheme.colors.primary)
                   .loadingPlaceholder(isLoading, shape = CircleShape),
               contentAlignment = Alignment.TopStart
           ) {
               VMDNullableText(
                   Modifier.align(Alignment.Center),
                   vm.thumbnail,
                   GPTheme.colors.onPrimary,
                    style = TextStyle(
                        fontFamily = GPFonts.alternate,
                        fontWeight = FontWeight.Normal,
                        fontSize = 22.sp
                    )
               )
           }
           val verticalArrangement = Arrangement.Top
           val horizontalAlignment = Alignment.Start
           Column(
               modifier = Modifier.padding(start  =  dimensionResource(R.dimen.gp_spacing_medium)),
               verticalArrangement = verticalArrangement,
               horizontalAlignment = horizontalAlignment
           ) {
               VMDText(
                   Modifier,
                   vm.name,
                   color = GPTheme.colors.onSurface,
                   overflow = TextOverflow.Ellipsis,
                   maxLines = 2,
                   style = TextStyle(
                       fontFamily = GPFonts.alternate,
                       fontWeight = FontWeight.Bold,
                       fontSize = 13.sp
                   )
               )
               VMDText(
                   Modifier,
                   vm.id,
                   color = GPTheme.colors.lightText,
                   maxLines = 1,
                   style = GPTheme.typography.listNormal
               )
           }
       }

        val borderStroke = 1.dp
        // The clip comes before the border and alpha so both the button content and its outline
        // follow the same 5dp rounded corners.
        var modifier = Modifier.padding(start = 6.dp)
            .width(72.dp)
            .clip(RoundedCornerShape(5.dp))
        // Only an enabled button gets an outline in the primary colour. A disabled one is drawn
        // with no border and shows as a filled primary block instead.
        if (isButtonEnabled) {
            modifier = modifier.border(borderStroke, GPTheme.colors.primary, RoundedCornerShape(5.dp))
        }
        // A disabled button is drawn at half opacity on top of its inverted colours, so it reads
        // as inactive even though its background is the stronger primary colour.
        if (!isButtonEnabled) {
            modifier = modifier.alpha(0.5f)
        }
        // Colours swap with the enabled state. Enabled means a surface background with primary
        // text; disabled means a primary background with surface text.
        GPLoadingButton(
            modifier = modifier,
            viewModel = vm.button,
            height = 30.dp,
            containerColor = if (isButtonEnabled) GPTheme.colors.surface else GPTheme.colors.primary,
            contentColor = if (isButtonEnabled) GPTheme.colors.primary else GPTheme.colors.surface,
            textStyle = GPTheme.typography.button(11.sp)
        )
    }
}
