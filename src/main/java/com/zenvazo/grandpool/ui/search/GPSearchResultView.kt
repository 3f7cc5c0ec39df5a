package com.zenvazo.grandpool.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.zenvazo.grandpool.ui.components.GPEndOfListDivider
import com.zenvazo.grandpool.ui.components.GPListHeaderView
import com.zenvazo.grandpool.ui.components.GPPoolerItemView
import com.zenvazo.grandpool.ui.group.GPGroupPoolerItemView
import com.zenvazo.grandpool.ui.group.GPGroupPoolerResultView
import com.zenvazo.grandpool.ui.groups.GPGroupCellView
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModel
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPLoadingSearchContentViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

@Composable
fun GPSearchResultView(viewModel: GPSearchViewModel) {
    val content = viewModel.content.observeAsState()
    when (val model = content.value) {
        is GPTableListViewModel<*> -> {
            val header = model.header.observeAsState()
            @Suppress("UNCHECKED_CAST")
            val models = (model.content as VMDListViewModel<VMDIdentifiableContent>).observeAsState()
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val listState = rememberLazyListState()
                LaunchedEffect(listState) {
                    // snapshotFlow emits only when the index changes, so the view model is not
                    // called on every scroll frame. The index is reported one lower and clamped at
                    // 0: last visible 5 reports 4, and 0 reports 0.
                    snapshotFlow { listState.lastVisibleItemIndex() }.collect { lastVisible ->
                        viewModel.lastVisibleIndex(maxOf(0, lastVisible - 1))
                    }
                }
                // The bottom padding follows the keyboard height, so the last rows can still
                // scroll above the keyboard.
                val imeHeight = with(LocalDensity.current) {
                    WindowInsets.ime.getBottom(this).toDp()
                }
                val padding = PaddingValues(bottom = imeHeight)
                LazyColumn(state = listState, contentPadding = padding) {
                    // A hidden model keeps the list state and padding but shows no rows.
                    if (!model.isHidden) {
                        searchItems(header.value, models.value, "search", false)
                    }
                }
            }
        }
        is GPLoadingSearchContentViewModel -> GPLoadingSearchView()
        is GPEmptySearchViewModel -> GPEmptySearchView(model)
    }
}

/**
 * An empty viewport also yields 0, the same as when only the first row is visible.
 */
private fun LazyListState.lastVisibleItemIndex() = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

/** The results table: its header, one row per result drawn by the result's kind, and the closing divider. */
private fun LazyListScope.searchItems(
    header: GPListHeaderViewModel,
    list: VMDListViewModel<VMDIdentifiableContent>,
    keyPrefix: String,
    isLoading: Boolean,
) {
    item(key = "$keyPrefix-header") { GPListHeaderView(headerViewModel = header, isLoading = isLoading) }
    itemsIndexed(list.elements, key = { _, element -> "$keyPrefix-${element.identifier}" }) { _, element ->
        when (element) {
            is GPPoolerSearchResultItemViewModel -> GPGroupPoolerResultView(element, isLoading)
            is GPGroupPoolerItemViewModel -> GPGroupPoolerItemView(model = element)
            is GPPoolerItemViewModel -> GPPoolerItemView(model = element, showLoading = isLoading)
            is GPGroupListItemViewModel -> GPGroupCellView(model = element)
        }
    }
    item(key = "$keyPrefix-end") { GPEndOfListDivider() }
}
