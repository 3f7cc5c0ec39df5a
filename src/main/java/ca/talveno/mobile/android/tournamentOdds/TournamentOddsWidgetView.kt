package ca.talveno.mobile.android.tournamentOdds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.material3.Text

import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.common.composable.AnimatedHiddenVisibility
import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.InfinitePagerIndicator
import ca.talveno.mobile.android.common.composable.VMDButtonNoHidden
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.widgets.SportsTableView

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TournamentOddsWidgetView(tournamentOddsWidgetViewModel: TournamentOddsWidgetContentViewModel) {
    val viewModelState by tournamentOddsWidgetViewModel.observeAsState()
    SportsTheme {
        // Success takes priority over error, and error over pending. A pending state is handled
        // only when it is a SuccessStateViewModel; otherwise nothing is drawn.
        when (val stateViewModel = viewModelState.stateViewModel.let { it.success ?: it.error ?: it.pending }) {
            is TournamentOddsWidgetContentViewModel.SuccessStateViewModel -> SuccessAndPending(stateViewModel)
            is GenericErrorViewModel -> GenericRetryableErrorView(genericErrorViewModel = stateViewModel)
            is TournamentOddsWidgetContentViewModel.SuccessStateViewModel -> SuccessAndPending(stateViewModel)
        }
    }
}

@Composable
fun SuccessAndPending(viewModel: TournamentOddsWidgetContentViewModel.SuccessStateViewModel) {
    val modelState by viewModel.observeAsState()
    val tableState by modelState.table.observeAsState()
    // Height in pixels. It starts at 0, so the first layout gets no minimum height until a size
    // has been measured.
    val pagerHeight = remember { mutableIntStateOf(0) }
    // The page count is read lazily from the table elements, so the pager follows the current
    // table size. With no elements there are no pages, and the page lambda is never called.
    val pagerState = rememberPagerState(pageCount = { tableState.elements.size })
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size -> updatePagerHeight(pagerHeight, size) }
        ) { page ->
            SportsTableView(
                sportsTableViewModel = tableState.elements[page],
                isLoading = modelState.isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = with(LocalDensity.current) {
                        // The floor is the tallest pager height measured so far, converted from
                        // pixels to dp, so shorter pages keep the height of the tallest one and
                        // the pager does not shrink while swiping.
                        getPagerHeight(pagerHeight).toDp()
                    })
                    .padding(8.dp),
                columnWeights = mapOf(0 to 0.4f, 1 to 0.2f, 2 to 0.2f, 3 to 0.2f),
            )
        }

        Box(Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            InfinitePagerIndicator(
                modifier = Modifier.align(Alignment.Center),
                pagerState = pagerState,
                onDotClick = { page -> scrollPagerToPage(scope, pagerState, page) },
            )

            // The button is left out of composition while seeMoreOdds is hidden. Inside it,
            // AnimatedHiddenVisibility also reacts to the same flag.
            if (!modelState.seeMoreOdds.isHidden) {
                CallToActionButtons(
                    model = modelState,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
        }
    }
}

@Composable
private fun CallToActionButtons(model: TournamentOddsWidgetContentViewModel.SuccessStateViewModel, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AnimatedHiddenVisibility(viewModel = model.seeMoreOdds) {
            VMDButtonNoHidden(
                viewModel = model.seeMoreOdds,
            ) { content ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    modifier = Modifier.loadingPlaceholder(model.isLoading)
                ) {
                    Text(
                        text = content.text,
                        color = SportsTheme.colors.primaryTextColor,
                        fontSize = 12.sp,
                        fontFamily = alternateCondensed,
                        textDecoration = TextDecoration.Underline
                    )
                    // The image height is fixed at 10dp so the icon stays sized to the 12sp label.
                    VMDImage(
                        content.image,
                        modifier = Modifier.height(10.dp)
                    )
                }
            }
        }
    }
}

// Keeps the tallest page height seen so far so that all pages share the same minimum height
private fun updatePagerHeight(state: MutableIntState, size: IntSize) {
    // Only growth is stored, so the height never decreases. Because the floor is applied inside
    // the pager, the pager's reported size already includes it and cannot pull the value back
    // down.
    if (size.height > getPagerHeight(state)) {
        state.intValue = size.height
    }
}

private fun scrollPagerToPage(scope: CoroutineScope, state: PagerState, page: Int) {
    // The animated scroll suspends, so it runs in the composition's scope. That scope is cancelled
    // when this composable leaves composition, which also stops any running scroll.
    scope.launch {
        state.animateScrollToPage(page)
    }
}

private fun getPagerHeight(pagerHeight: MutableIntState): Int = pagerHeight.intValue
