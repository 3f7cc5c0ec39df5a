package com.zenvazo.grandpool.ui.search

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel

/** Shows the search sheet while the search is expanded and hides it once collapsed. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GPSearchBottomSheetViewEffect(viewModel: GPSearchViewModel, modalBottomSheetState: ModalBottomSheetState) {
    val isExpanded by viewModel.observeAsState(GPSearchViewModel::isExpanded)
    // Keyed on isExpanded: a change cancels a running show or hide and starts the other, so the
    // sheet follows the latest value.
    LaunchedEffect(isExpanded) {
        if (isExpanded) modalBottomSheetState.show() else modalBottomSheetState.hide()
    }
}
