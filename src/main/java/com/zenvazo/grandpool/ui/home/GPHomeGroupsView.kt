package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.extensions.exhaustive
import com.zenvazo.grandpool.ui.components.GPImageTextCard
import com.zenvazo.grandpool.ui.groups.GPGroupListGroupView
import com.zenvazo.grandpool.ui.groups.GPGroupListInvitationView
import com.zenvazo.grandpool.ui.groups.GPGroupListSearchView
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListGroupViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListSearchViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPLoadingHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow

private val groupCardWidth = 250.dp
private val searchCardWidth = 85.dp
private val itemSpacing = 8.dp
private val rowHeight = 126.dp

@Composable
fun GPHomeGroupsView(modifier: Modifier = Modifier, viewModel: GPHomeGroupsViewModel, isLoading: Boolean) {
    // Anything other than a group list, including the loading model, falls back to the two
    // placeholder cards. The cast gives null when not a GPNoGroupsViewModel, so the cards draw
    // without content.
    if(isLoading || viewModel !is GPGroupListViewModel) {
        NoGroupsView(
            applyCardModifier(
                modifier
                    .height(rowHeight)
                    .padding(horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding))
            ),
            model = viewModel as? GPNoGroupsViewModel,
            hideText = viewModel is GPLoadingHomeGroupsViewModel || isLoading
        )
    } else {
        // No horizontal padding here, because the lazy row applies it as contentPadding, so items
        // can scroll up to the screen edges.
        GroupListView(
            applyCardModifier(
                modifier
                    .height(rowHeight)
            ), viewModel
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun GroupListView(modifier: Modifier = Modifier, model: GPGroupListViewModel) {
    // This shadows the parameter with the observed state, so changes to the view model trigger
    // recomposition.
    val model = model.observeAsState()
    // A hidden list draws nothing at all, not even an empty row of the fixed height.
    if(!model.value.isHidden) {
        val configuration = LocalConfiguration.current
        val internalPadding = dimensionResource(id = R.dimen.gp_content_horizontal_padding)
        // The space left for group cards after both side paddings and one search card.
        val screenWidth = configuration.screenWidthDp.dp - (internalPadding * 2) - searchCardWidth
        // As many group cards as fit next to the search card, stretched to fill the remaining width
        val groupCount = maxOf(1, (screenWidth / (groupCardWidth + itemSpacing)).toInt())
        // Example with 16dp padding on a 411dp-wide screen: screenWidth is 411 - 32 - 85 = 294,
        // groupCount is 294 / 258 = 1, and each card is (294 - 8) / 1 = 286dp wide.
        val groupCardWidth = (screenWidth - (itemSpacing * groupCount)) / groupCount

        VMDLazyRow(
            modifier, model.value,
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding)),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) { item ->
            when (item) {
                is GPGroupListGroupViewModel -> GPGroupListGroupView(modifier = Modifier.width(groupCardWidth).fillMaxHeight().animateItem(), viewModel = item)
                is GPGroupListSearchViewModel -> GPGroupListSearchView(modifier = Modifier.width(searchCardWidth).fillMaxHeight().animateItem(), viewModel = item)
                is GPGroupListInvitationViewModel -> GPGroupListInvitationView(modifier = Modifier.width(groupCardWidth).fillMaxHeight().animateItem(), viewModel = item, false)
                else -> Unit
            }.exhaustive
        }
    }
}

@Composable
private fun NoGroupsView(modifier: Modifier = Modifier, model: GPNoGroupsViewModel? = null, hideText: Boolean) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(itemSpacing), verticalAlignment = Alignment.Top) {
        // Equal weights split the row width evenly between the two cards.
        GPImageTextCard(Modifier.fillMaxHeight().weight(1f), model?.createGroupButton, hideText)
        GPImageTextCard(Modifier.fillMaxHeight().weight(1f), model?.searchGroupButton, hideText)
    }
}

/**
 * The vertical padding leaves room inside the bounds, and clip = false lets card content draw past
 * them.
 */
private fun applyCardModifier(modifier: Modifier): Modifier {
    return modifier
        .padding(top = 2.dp, bottom = 12.dp)
        .graphicsLayer(clip = false)
}
