package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/** The list's elements in a lazy column, keyed by identifier. */
@Composable
fun <E : VMDIdentifiableContent> VMDLazyColumn(
    modifier: Modifier = Modifier,
    viewModel: VMDListViewModel<E>,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemContent: @Composable LazyItemScope.(item: E) -> Unit,
) = VMDLazyColumnIndexed(modifier, viewModel, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled) { _, item ->
    itemContent(item)
}

/**
 * The indexed form of VMDLazyColumn. index is the item's position in elements at this composition.
 * With reverseLayout the default arrangement flips to Bottom, so items pack from where the layout
 * starts.
 */
@Composable
fun <E : VMDIdentifiableContent> VMDLazyColumnIndexed(
    modifier: Modifier = Modifier,
    viewModel: VMDListViewModel<E>,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemContent: @Composable LazyItemScope.(index: Int, item: E) -> Unit,
) {
    // The list view model is observed whole, so a new elements list recomposes the column.
    val listViewModel by viewModel.observeAsState()
    LazyColumn(
        modifier.vmdModifier(listViewModel), state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
        flingBehavior, userScrollEnabled,
    ) {
        // Keying by identifier keeps each item's state with it when elements move. Identifiers
        // must be unique within the list, since lazy lists reject duplicate keys.
        itemsIndexed(listViewModel.elements, key = { _, item -> item.identifier }) { index, item -> itemContent(index, item) }
    }
}

/** The list's elements in a lazy row, keyed by identifier. */
@Composable
fun <E : VMDIdentifiableContent> VMDLazyRow(
    modifier: Modifier = Modifier,
    viewModel: VMDListViewModel<E>,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemContent: @Composable LazyItemScope.(item: E) -> Unit,
) = VMDLazyRowIndexed(modifier, viewModel, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled) { _, item ->
    itemContent(item)
}

/**
 * The indexed form of VMDLazyRow. index is the item's position in elements at this composition.
 * With reverseLayout the default arrangement flips to End, so items pack from where the layout
 * starts.
 */
@Composable
fun <E : VMDIdentifiableContent> VMDLazyRowIndexed(
    modifier: Modifier = Modifier,
    viewModel: VMDListViewModel<E>,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemContent: @Composable LazyItemScope.(index: Int, item: E) -> Unit,
) {
    // The list view model is observed whole, so a new elements list recomposes the row.
    val listViewModel by viewModel.observeAsState()
    LazyRow(
        modifier.vmdModifier(listViewModel), state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
        flingBehavior, userScrollEnabled,
    ) {
        // Keying by identifier keeps each item's state with it when elements move. Identifiers
        // must be unique within the list, since lazy lists reject duplicate keys.
        itemsIndexed(listViewModel.elements, key = { _, item -> item.identifier }) { index, item -> itemContent(index, item) }
    }
}
