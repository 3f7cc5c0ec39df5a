package ca.talveno.mobile.android.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.AccessibilityState
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.primaryTransparentColors
import ca.talveno.mobile.android.common.utils.isTablet
import ca.talveno.mobile.android.ui.SportsTheme

import coil.Coil
import coil.request.ImageRequest

import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@Composable
internal fun TutorialView(tutorialViewModel: TutorialViewModel, modifier: Modifier = Modifier) {
    val viewModelState by tutorialViewModel.observeAsState()
    SportsTheme {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(
                    SportsTheme.colors.primaryBackgroundColor.copy(
                        alpha = 0.95f
                    )
                )
                .safeDrawingPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            viewModelState.skipButton?.let {
                VMDButton(
                    viewModel = it,
                    modifier = Modifier.align(Alignment.End),
                    colors = primaryTransparentColors(),
                    content = { Text(it.text) }
                )
            }
            val pages by viewModelState.pages.observeAsState()

            // The count lambda is read again as pages change, so the pager follows the list size.
            val pagerState = rememberPagerState { pages.elements.size }
            val isTouchExplorationEnabled = remember { mutableStateOf(false) }

            // One requester per page, rebuilt when the page count changes.
            val focusRequester = remember(pages.elements.size) {
                pages.elements.map {
                    FocusRequester()
                }
            }
            val currentFocusRequester by rememberUpdatedState(focusRequester)
            // Both callbacks write the same flag, so swiping is turned off when either TalkBack or
            // touch exploration is on, and page changes then come from the view model.
            AccessibilityState(
                arrayOf(viewModelState),
                accessibilityListener = {
                    isTouchExplorationEnabled.value = it
                },
                touchExplorationListener = {
                    isTouchExplorationEnabled.value = it
                }
            )
            // Current page and scroll state are combined so focus moves to the settled page's
            // title only once scrolling stops, while the view model hears every page change,
            // including mid-swipe ones.
            LaunchedEffect(pagerState) {
                combine(
                    snapshotFlow { pagerState.currentPage },
                    snapshotFlow { pagerState.isScrollInProgress }
                ) { index, scrolling -> index to scrolling }.
                collect { (index, scrolling) ->
                    // Request focus if not scrolling.
                    if(!scrolling) {
                        // Uses the latest requester list; an index with no page is skipped.
                        currentFocusRequester.getOrNull(index)?.requestFocus()
                    }
                    // Reported even during a scroll, so the view model and the pager can briefly
                    // disagree until the pager settles.
                    viewModelState.setCurrentIndex(index)
                }
            }
            // Pushes index changes from the view model into the pager; indexes outside the current
            // page range are ignored so a stale or negative index cannot scroll the pager.
            LaunchedEffect(viewModelState) {
                viewModelState.currentIndex.collect { index ->
                    if (index in 0 until pages.elements.size) {
                        // Launched as a child so a long animation does not hold up collection of
                        // the next index; each new index starts its own scroll.
                        launch { pagerState.animateScrollToPage(index) }
                    }
                }
            }
            // Only remote images with a URL are preloaded, and repeated URLs are fetched once; the
            // list is rebuilt only when the pages value changes.
            val urls = remember(pages) {
                pages.elements.map { it.image.image }
                    .filterIsInstance<VMDImageDescriptor.Remote>().mapNotNull { it.url }.distinct()
            }
            ImagePreloader(urls)
            HorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = pagerState,
                userScrollEnabled = !isTouchExplorationEnabled.value
            ) { index ->
                Page(pages.elements[index], focusRequester[index])
            }
            // On tablets the width is capped at 460dp before fillMaxWidth, so the button fills the
            // space up to that cap.
            ContinueButton(
                viewModelState,
                Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp)
                    .run { if (isTablet()) sizeIn(maxWidth = 460.dp) else this }
                    .fillMaxWidth()
            )

            PagerIndicator(
                count = pages.elements.size,
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp),
            )
        }
    }
}

@Composable
private fun ContinueButton(
    viewModel: TutorialViewModel,
    modifier: Modifier = Modifier
) {
    // Null when the view model offers no continue button, in which case nothing is drawn.
    val continueVM by viewModel.observeAsState(viewModel::continueButton)
    continueVM?.let {
        SportsVMDFilledButton(
            viewModel = it,
            modifier = modifier.heightIn(min = 48.dp),
            content = { Text(it.text) }
        )
    }
}

@Composable
private fun ImagePreloader(urls: List<String>) {
    val ctx = LocalContext.current
    // Keyed on the URL list, so a new list starts a fresh preload pass; requests are only
    // enqueued, and nothing waits on them here.
    LaunchedEffect(urls) {
        urls.forEach { url ->
            val request = ImageRequest.Builder(ctx)
                .data(url)
                .build()

            Coil.imageLoader(ctx).enqueue(request)
        }
    }
}

@Composable
private fun Page(viewModel: TutorialPageViewModel, focusRequester: FocusRequester, modifier: Modifier = Modifier) {
    val viewModelState by viewModel.observeAsState()
    // Breakpoints are listed widest first, with 0dp as the fallback for phones: 304dp padding on a
    // 10-inch landscape tablet, 106dp in portrait, and 32dp below that.
    val pageHorizontalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 304.dp,
        SportsTheme.dimensions.tablet10InchesPortrait to 106.dp,
        0.dp to 32.dp,
    )

    val mainTextMaxLines = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 2,
        0.dp to 3,
    )

    val titleFontSize = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 24.sp,
        0.dp to 20.sp
    )

    val descriptionFontSize = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 14.sp,
        0.dp to 12.sp
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Same min and max line count keeps the title height fixed across pages, so the image
            // does not jump while swiping. This title is also the target that receives focus after
            // a page settles.
            VMDText(
                viewModel = viewModelState.mainText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = pageHorizontalPadding)
                    .focusRequester(focusRequester)
                    .focusable(),
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.primaryBold,
                minLines = mainTextMaxLines,
                maxLines = mainTextMaxLines,
                fontSize = titleFontSize,
            )
            // The weight without fill lets the image shrink to leave room for both texts without
            // stretching to fill the column; the border is drawn before clipping, so it follows
            // the same 8dp rounded corners.
            VMDImage(
                viewModel = viewModelState.image,
                modifier = Modifier
                    .weight(1F, fill = false)
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(top = 10.dp)
                    .padding(horizontal = pageHorizontalPadding)
                    .border(
                        BorderStroke(0.5.dp, SportsTheme.colors.quinaryBorderColor),
                        RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp)),
            )
            // Held at exactly two lines so every page's description takes the same height.
            VMDText(
                viewModel = viewModelState.secondaryText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = pageHorizontalPadding)
                    .padding(top = 12.dp),
                color = SportsTheme.colors.primaryTextColor,
                minLines = 2,
                maxLines = 2,
                fontSize = descriptionFontSize,
            )
        }
    }
}

@Composable
private fun PagerIndicator(
    count: Int,
    state: PagerState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        // Draws one 18dp by 2dp bar per page; the bar for the current page uses the brand color,
        // and an empty list draws nothing.
        repeat(count) { index ->
            val color = if (state.currentPage == index)
                SportsTheme.colors.brandRedColor
            else
                SportsTheme.colors.secondaryDividerColor
            Box(
                Modifier
                    .background(color)
                    .width(18.dp)
                    .height(2.dp)
            )
        }
    }
}
