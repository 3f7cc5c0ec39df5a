package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPRadioButton
import com.zenvazo.grandpool.ui.components.GPRoundButton
import com.zenvazo.grandpool.ui.modifiers.gpZebraBackground
import com.zenvazo.grandpool.ui.performers.GPPerformerHeadshotView
import com.zenvazo.grandpool.viewmodel.draft.GPDraftPerformerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Draft list row with a radio button, edit button, headshot, three stacked labels and a
 * fixed-width stats column.
 */
@Composable
fun GPDraftCellView(
    modifier: Modifier = Modifier,
    viewModel: GPDraftPerformerItemViewModel,
    index: Int,
    highlighted: Boolean = false,
) {
    // Reading state here recomposes the row when the item's visibility, buttons or headshot
    // change.
    val state = viewModel.observeAsState()

    // A hidden item emits nothing, so it takes no space in the list.
    if (state.value.isHidden) return

    // Start padding is zero because the radio button's own 10dp horizontal padding sets the left
    // gap.
    Row(
        modifier = modifier
            .gpZebraBackground(index = index, white = highlighted)
            .padding(start = 0.dp, end = dimensionResource(R.dimen.gp_content_horizontal_padding)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        GPRadioButton(modifier.padding(horizontal = 10.dp).align(Alignment.CenterVertically), state.value.radioButton)
        GPRoundButton(
            modifier = Modifier.padding(10.dp).align(Alignment.CenterVertically),
            viewModel = state.value.editButton,
            enabledColor = GPTheme.colors.negativeRed,
            size = 24.dp
        )
        GPPerformerHeadshotView(
            modifier = Modifier.align(Alignment.CenterVertically),
            model = state.value.performerHeadshot,
            isLoading = highlighted,
        )
        // weight(1f) gives the labels whatever width the fixed-size items leave, so long text is
        // cut short instead of pushing the stats column off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
                .padding(vertical = 12.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each label is limited to one ellipsized line so long text never makes the row
            // taller.
            VMDText(
                viewModel = viewModel.topLabel,
                color = GPTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GPTheme.typography.listTitle
            )
            VMDText(
                viewModel = viewModel.mainLabel,
                color = GPTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GPTheme.typography.listTitleBold
            )
            VMDText(
                viewModel = viewModel.bottomLabel,
                color = GPTheme.colors.lightText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GPTheme.typography.listNormal
            )
        }
        // The fixed 54dp width keeps stats lined up in one column across rows.
        VMDText(
            modifier = Modifier.width(54.dp).align(Alignment.CenterVertically),
            viewModel = viewModel.statsLabel,
            color = GPTheme.colors.onSurface,
            style = GPTheme.typography.listTitleBold,
            textAlign = TextAlign.Center
        )
    }
}
