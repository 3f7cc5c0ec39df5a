package com.zenvazo.grandpool.ui.injuries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.ui.components.GPEmptyView
import com.zenvazo.grandpool.ui.components.GPRankingCollapsedAppBar
import com.zenvazo.grandpool.ui.home.injuredPlayerItems
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel

/**
 * Every model arrives as Compose State, so reading `.value` during render recomposes the tab when
 * that holder changes.
 */
class InjuriesTabContent(
    private val headerState: State<InjuriesHeaderModelHolder>,
    private val extras: SnapshotStateMap<String, Any>,
    private val listState: State<InjuriesListModelHolder>,
    private val playersState: State<PlayersModelHolder>,
    private val countState: State<BadgeModelHolder>,
    private val emptyState: State<GPEmptyViewModel>,
) {
    @Composable
    fun render(highlighted: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GPRankingCollapsedAppBar(
                viewModel = headerState.value.navBar
            )
            // The inner column owns the tab background: plain white while the tab is highlighted,
            // the theme background otherwise. The app bar above keeps its own background either
            // way.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (highlighted) Color.White else GPTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top ad sits outside the LazyColumn, so it stays fixed while the injury list
                // scrolls.
                GPAdView(
                    viewModel = headerState.value.topAd,
                    modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
                    adViews = extras
                )

                // The empty view is always composed, even when the list below is shown. Whether it
                // shows anything depends only on the empty model.
                GPEmptyView(emptyViewModel = emptyState.value)

                // When the list holder reports hidden, no LazyColumn is composed at all, so
                // neither the header item nor any player rows appear.
                if (!listState.value.isHidden()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        addInjuryItems(
                            highlighted = highlighted,
                            listState = listState,
                            headerState = headerState,
                            playersState = playersState,
                            countState = countState,
                            extras = extras,
                            lazyColumn = this
                        )
                    }
                }
            }
        }
    }


    private fun addInjuryItems(
        highlighted: Boolean,
        listState: State<InjuriesListModelHolder>,
        headerState: State<InjuriesHeaderModelHolder>,
        playersState: State<PlayersModelHolder>,
        countState: State<BadgeModelHolder>,
        extras: SnapshotStateMap<String, Any>,
        lazyColumn: LazyListScope
    ) {
        when {
            // Only reached from inside the `!isHidden()` branch of render, so this condition is
            // always true there and the `highlighted` half never decides it.
            highlighted || !listState.value.isHidden() -> {
                with(lazyColumn) {
                    item {
                        InjuriesHeaderItem(
                            highlighted = highlighted,
                            headerState = headerState
                        )
                    }

                    // The player rows are added straight into the same lazy scope after the header
                    // item. That way they scroll together with it as one list. The "injured" key
                    // is passed through unchanged with the current players and badge values.
                    injuredPlayerItems(
                        playersState.value,
                        countState.value,
                        "injured",
                        highlighted,
                        extras
                    )
                }
            }
        }
    }
}
