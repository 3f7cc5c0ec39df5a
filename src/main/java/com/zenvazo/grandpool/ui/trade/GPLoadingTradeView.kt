package com.zenvazo.grandpool.ui.trade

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
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.ui.performers.GPPerformerCellView

/**
 * Skeleton shown while trades load: four groups, each a title placeholder followed by four
 * performer cells.
 */
@Composable
fun GPLoadingTradeView() {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(4) {
            // The empty Row only carries the 82x19dp placeholder bar standing in for a section
            // title; it has no children.
            Row(
                modifier = Modifier.padding(10.dp).loadingPlaceholder(isLoading = true, width = 82.dp, height = 19.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
            }

            repeat(4) {
                // Loading cells draw placeholders instead of performer data, so no view model is
                // needed.
                GPPerformerCellView(isLoading = true)
            }
        }
    }
}
