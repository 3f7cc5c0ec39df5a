package com.zenvazo.grandpool.ui.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.components.GPErrorView
import com.zenvazo.grandpool.ui.components.GPListHeaderView
import com.zenvazo.grandpool.ui.components.GPLoadingButton
import com.zenvazo.grandpool.ui.draft.GPCategorySponsorView
import com.zenvazo.grandpool.ui.draft.draftWidth
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.ui.performers.GPPerformerCellView
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPLoadingRosterTradeContentViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeCardViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumnIndexed
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPRosterTradeView(rosterTradeViewModel: GPRosterTradeViewModel) {
    val state by rosterTradeViewModel.observeAsState()
    // A hidden screen returns before the snackbar host is remembered or lifecycle events are
    // bound.
    if (state.isHidden) return
    // Remembered so queued snackbars survive recomposition; the same host is fed by the flow and
    // shown by the Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }

    VMDSnackbarFlow(state.snackBar, snackbarHostState)
    // Ties the state's lifecycle to this view's composition, around all of the screen's content.
    VMDLifecycleView(viewModel = state) {
        Box(
            modifier = Modifier.gpBackgroundGradient(GPTheme.colors.primary),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    GPAppBar(
                        viewModel = state.navBar,
                        actionColor = GPTheme.colors.onAppBarDarkBackgroundColor,
                        backIconColor = GPTheme.colors.onDarkBackground
                    )
                },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                containerColor = Color.Unspecified,
                contentColor = Color.Unspecified
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val content: Any? = state.content
                    // Branches are tried in order and the content is smart-cast in each; content
                    // of any other type, or null, renders nothing below the app bar.
                    when {
                        // Only this state shows the submit button, so it cannot be pressed while
                        // the trade card is loading or has failed.
                        content is GPRosterTradeCardViewModel -> {
                            // Weight 1 gives the card all height left over after the button,
                            // keeping the button pinned to the bottom of the column.
                            Box(
                                modifier = Modifier.weight(1F),
                                contentAlignment = Alignment.TopStart
                            ) {
                                GPTradeCardView(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .draftWidth(16.dp)
                                        .clip(RoundedCornerShape(8.dp)),
                                    model = content
                                )
                            }
                            GPLoadingButton(
                                modifier = Modifier
                                    .draftWidth(16.dp)
                                    .padding(bottom = 34.dp),
                                viewModel = state.submitButton,
                                height = 56.dp,
                                shape = RoundedCornerShape(5.dp)
                            )
                        }
                        // Fills the whole space because no button is drawn while loading, so the
                        // placeholder card centers on the full area.
                        content is GPLoadingRosterTradeContentViewModel -> Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Uses the same width and corner clip as the real card so the layout
                            // does not jump when content arrives.
                            GPTradeCardLoadingView(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .draftWidth(16.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            )
                        }
                        content is GPErrorViewModel -> GPErrorView(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = content)
                    }
                }
            }
        }
    }
}

@Composable
private fun GPTradeCardLoadingView(modifier: Modifier) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.height(48.dp).fillMaxWidth().background(GPTheme.colors.primary),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            // Reused as both the placeholder bar's height and the last argument to
            // loadingPlaceholder, so changing it resizes both together.
            val padding = 20
            Box(
                modifier = Modifier
                    .height(padding.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .loadingPlaceholder(true, 160.dp, padding.dp)
            )
        }
        // Draws five placeholder performer rows beneath the header.
        repeat(4 + 1) {
            GPPerformerCellView(isLoading = true)
        }
    }
}

@Composable
private fun GPTradeCardView(modifier: Modifier, model: GPRosterTradeCardViewModel) {
    val state by model.observeAsState()
    // A hidden card renders nothing, though its outer Box still takes its weighted space.
    if (state.isHidden) return
    Column(
        modifier = modifier.background(GPTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(48.dp).background(GPTheme.colors.primary),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            VMDText(
                modifier = Modifier.align(Alignment.Center),
                viewModel = state.title,
                style = TextStyle(
                    color = GPTheme.colors.onPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate
                )
            )
        }
        // The sponsor row is drawn only when a sponsor is present; without one the table header
        // follows the title bar directly.
        state.sponsor?.let {sponsor ->
            GPCategorySponsorView(viewModel = sponsor)
        }
        GPListHeaderView(headerViewModel = state.table.header, false)
        // Each row is a roster card item given its list index.
        VMDLazyColumnIndexed(viewModel = state.table.content, itemContent = RosterTradeItemLambda.instance)
    }
}
