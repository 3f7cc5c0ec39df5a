package com.zenvazo.grandpool.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.ui.groups.GPGroupCellView
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder

/**
 * Loading skeleton for search: a short header bar followed by placeholder group cells.
 */
@Composable
fun GPLoadingSearchView() {
    // White background so the placeholders show against a plain surface while results load.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty row rendered only as a loading placeholder
        Row(
            modifier = Modifier
                .padding(10.dp)
                .loadingPlaceholder(
                    isLoading = true,
                    width = 82.dp,
                    height = 19.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
        }
        // Six skeleton cells stand in for results while loading; the count is fixed and does not
        // depend on the data.
        for (i in 0 until 6) {
            GPGroupCellView(showHidden = true)
        }
    }

}
