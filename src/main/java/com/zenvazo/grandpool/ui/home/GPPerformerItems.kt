package com.zenvazo.grandpool.ui.home

import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.ui.components.GPEndOfListDivider
import com.zenvazo.grandpool.ui.components.GPListHeaderView
import com.zenvazo.grandpool.ui.performers.GPInjuredPlayerView
import com.zenvazo.grandpool.ui.performers.GPPerformerCellView
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel

/** Rows shown while a list loads (preview), in place of its elements. */
private const val PREVIEW_ROWS = 3

/** A table of performers: its header, one row per element keyed under [keyPrefix], and the closing divider. */
fun LazyListScope.performerItems(
    header: GPListHeaderViewModel,
    list: VMDListViewModel<GPPerformerItemViewModel>,
    keyPrefix: String,
    isPreview: Boolean,
) {
    // Keys must be unique across the whole lazy list, which throws on a duplicate. The prefix
    // keeps two tables in one list apart.
    item(key = "$keyPrefix-header") { GPListHeaderView(headerViewModel = header, isLoading = isPreview) }
    if (isPreview) {
        // Placeholder rows carry no key and no model. Their index gives each row its look.
        items(PREVIEW_ROWS) { index -> GPPerformerCellView(index = index, isLoading = true) }
    } else {
        // Each element's identifier must be unique within the list. The key becomes, for example,
        // "injured-42".
        itemsIndexed(list.elements, key = { _, element -> "$keyPrefix-${element.identifier}" }) { index, element ->
            GPPerformerCellView(model = element, index = index)
        }
    }
    // The divider closes the table even when the list is empty.
    item(key = "$keyPrefix-end") { GPEndOfListDivider() }
}

/** The injured players' table; ads placed among its rows share [adViews]. */
fun LazyListScope.injuredPlayerItems(
    header: GPListHeaderViewModel,
    list: VMDListViewModel<GPAdCompatibleListItemViewModel>,
    keyPrefix: String,
    isPreview: Boolean,
    adViews: SnapshotStateMap<String, BMAdContainer>,
) {
    // Keys carry keyPrefix, as in performerItems, so this table can share a lazy list with others.
    item(key = "$keyPrefix-header") { GPListHeaderView(headerViewModel = header, isLoading = isPreview) }
    if (isPreview) {
        // Placeholder rows replace both the players and the ads while the list loads.
        items(PREVIEW_ROWS) { index -> GPInjuredPlayerView(index = index, isLoading = true) }
    } else {
        // An element that is neither a player nor an ad takes a slot, keyed by its identifier, but
        // draws nothing.
        itemsIndexed(list.elements, key = { _, element -> "$keyPrefix-${element.identifier}" }) { index, element ->
            when (element) {
                is GPInjuredPlayerItemViewModel -> GPInjuredPlayerView(model = element, index = index)
                is GPAdViewModel -> GPAdView(viewModel = element, adViews = adViews)
            }
        }
    }
    // The divider closes the table even when the list is empty.
    item(key = "$keyPrefix-end") { GPEndOfListDivider() }
}
