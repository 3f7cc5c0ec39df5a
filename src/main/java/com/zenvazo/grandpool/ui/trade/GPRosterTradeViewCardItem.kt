package com.zenvazo.grandpool.ui.trade

import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.components.GPSelectableButtonViewModel
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.ui.modifiers.gpZebraBackground
import com.zenvazo.grandpool.ui.performers.GPPerformerHeadshotView
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradePerformerItemViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.zenvazo.grandpool.vmd.observeAsNullableState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton

/**
 * Row for one performer in the roster trade list. A null model means the item is still loading;
 * showHidden is passed on to the zebra background, headshot and placeholders so the same layout
 * can stand in while loading.
 */
@Composable
fun GPRosterTradeViewCardItem(modifier: Modifier = Modifier, model: GPRosterTradePerformerItemViewModel? = null, position: Int, showHidden: Boolean) {

    val observableModel = model.observeAsNullableState()

    // The row is skipped only when the model says it is hidden and showHidden is false. A null
    // model never hides the row, so the loading row still shows.
    if (showHidden || observableModel?.isHidden != true) {
        Row(
            modifier = modifier
                .gpZebraBackground(position, showHidden)
                .padding(end = dimensionResource(R.dimen.gp_content_horizontal_padding)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The radio button is drawn only once a model exists, so loading rows start with the
            // headshot.
            observableModel?.let {
                val radioButtonModel = it.radioButton.observeAsState()
                // Selected and enabled are observed separately so each change recomposes the
                // styling without re-reading the whole button model.
                val isRadioButtonSelected by radioButtonModel.value.observeAsState(GPSelectableButtonViewModel<VMDImageContent>::isSelected)
                val isRadioButtonEnabled by radioButtonModel.value.observeAsState(GPSelectableButtonViewModel<VMDImageContent>::isEnabled)
                VMDButton(
                    Modifier
                        .padding(8.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .align(Alignment.CenterVertically)
                        .let { radioModifier ->
                            if (isRadioButtonSelected) {
                                // Selected wins over enabled: a selected button is filled red even
                                // if it is also disabled.
                                radioModifier.background(GPTheme.colors.negativeRed, CircleShape)
                            } else if (isRadioButtonEnabled) {
                                // An enabled but unselected button is an outlined circle with no
                                // fill.
                                radioModifier.border(1.5.dp, GPTheme.colors.radioOff, CircleShape)
                            } else {
                                radioModifier.background(GPTheme.colors.radioOff, CircleShape)
                            }
                        },
                    radioButtonModel.value
                ) { content ->
                    Image(painter = painterResource(content.image), contentDescription = "", colorFilter = ColorFilter.tint(if (isRadioButtonSelected || !isRadioButtonEnabled) {
                        GPTheme.colors.onPrimary
                    } else {
                        GPTheme.colors.radioOff
                    }))
                }
            }

            GPPerformerHeadshotView(Modifier.align(Alignment.CenterVertically), observableModel?.performerHeadshot, showHidden)

            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .padding(vertical = 12.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top and main labels get loading placeholders; the bottom label does not, so
                // a loading row shows two placeholder bars.
                VMDNullableText(Modifier.loadingPlaceholder(showHidden, 100.dp, 10.dp), model = observableModel?.topLabel, color = GPTheme.colors.onSurface, overflow = TextOverflow.Ellipsis, maxLines = 1, style = GPTheme.typography.listTitle)
                VMDNullableText(Modifier.loadingPlaceholder(showHidden, 100.dp, 10.dp), model = observableModel?.mainLabel, color = GPTheme.colors.onSurface, overflow = TextOverflow.Ellipsis, maxLines = 1, style = GPTheme.typography.listTitleBold)
                VMDNullableText(model = observableModel?.bottomLabel, color = GPTheme.colors.lightText, overflow = TextOverflow.Ellipsis, maxLines = 1, style = GPTheme.typography.listNormal)
            }

            // A fixed 54dp width keeps the stats column aligned across rows whatever the label
            // length.
            VMDNullableText(Modifier
                .width(54.dp)
                .align(Alignment.CenterVertically), observableModel?.statsLabel, color = GPTheme.colors.onSurface, textAlign = TextAlign.Center, style = GPTheme.typography.listTitleBold)
        }
    }
}
