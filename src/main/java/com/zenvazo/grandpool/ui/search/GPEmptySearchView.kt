package com.zenvazo.grandpool.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Empty search result screen: image, title, then a centered subtitle, stacked from the top of the
 * available space.
 */
@Composable
fun GPEmptySearchView(viewModel: GPEmptySearchViewModel) {
    // The parameter is shadowed by the observed state, so every read below goes through the state
    // and recomposes when the view model changes.
    val viewModel: GPEmptySearchViewModel by viewModel.observeAsState()
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 20dp vertical padding separates the image from the top edge and from the title.
        VMDImage(
            viewModel = viewModel.image,
            modifier = Modifier.padding(
                vertical = 20.dp
            )
        )
        VMDText(
            viewModel = viewModel.title,
            color = GPTheme.colors.lightText,
            style = GPTheme.typography.headingLargeTitle,
            modifier = Modifier.padding(
                bottom = 8.dp
            )
        )
        // Only the subtitle is centered and inset 25dp per side, since it may wrap onto several
        // lines.
        VMDText(
            viewModel = viewModel.subtitle,
            color = GPTheme.colors.lightText,
            style = GPTheme.typography.emptyScreenDescription,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                horizontal = 25.dp,
            )
        )
    }
}
