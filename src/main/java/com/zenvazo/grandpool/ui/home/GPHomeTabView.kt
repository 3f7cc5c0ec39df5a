package com.zenvazo.grandpool.ui.home

import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.extensions.findWindow
import com.zenvazo.grandpool.extensions.setIsLightStatusBar
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.darkRed
import com.zenvazo.grandpool.resource.redB9
import com.zenvazo.grandpool.ui.components.GPLoadingRetryableErrorView
import com.zenvazo.grandpool.ui.poolhub.GPPoolHubNavigationLifecycleView
import com.zenvazo.grandpool.ui.search.GPSearchBottomSheetViewEffect
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel
import com.zenvazo.grandpool.viewmodel.home.GPTradeAvailableBannerViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPHomeTabView(tabViewModel: GPHomeTabViewModel) {
    val homeViewModel by tabViewModel.observeAsState()
    // A hidden tab emits nothing. Every state read and effect below is skipped while it stays
    // hidden.
    if (homeViewModel.isHidden) return
    val isLoading = homeViewModel.loading.observeAsState().value.isLoading
    val error by homeViewModel.error.observeAsState()
    val window = LocalContext.current.findWindow()
    // Half-expanded is skipped, so the search sheet is either hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val isTradeBannerHidden by homeViewModel.tradeAvailableBanner.observeAsState({ it.isHidden })
    GPSearchBottomSheetViewEffect(homeViewModel.search, sheetState)
    // SideEffect runs after every successful composition, so the status bar stays in step with
    // isLoading and error. findWindow may return null, and then nothing changes.
    SideEffect {
        // Light status bar while loading or while an error is shown
        window?.setIsLightStatusBar(isLoading || !error.isHidden)
    }
    GPPoolHubNavigationLifecycleView(
        viewModel = homeViewModel,
        bottomPadding = if (isTradeBannerHidden) 0.dp else bannerHeight
    ) {
        GPLoadingRetryableErrorView(
            viewModel = homeViewModel.error,
            loading = isLoading,
            // While loading, the content is drawn as its placeholder preview.
            content = { isLoadingContent ->
                if (isLoadingContent) {
                    GPHomeTabViewContent(model = homeViewModel, state = rememberLazyListState(), isPreview = true)
                } else Box {
                    GPHomeTabViewContent(model = homeViewModel, state = rememberLazyListState(), isPreview = false)
                    if (!isTradeBannerHidden) {
                        GPTradeAvailableBannerView(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            model = homeViewModel.tradeAvailableBanner
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun GPHomeTabViewContent(
    modifier: Modifier = Modifier,
    model: GPHomeTabViewModel,
    state: LazyListState,
    isPreview: Boolean
) {
    val groupsSection by model.groupsSection.observeAsState()
    val groupsContent by groupsSection.content.observeAsState()
    val hotSection by model.hotSection.observeAsState()
    val coldSection by model.coldSection.observeAsState()
    val hotHeader by hotSection.content.header.observeAsState()
    val hotListContent by hotSection.content.content.observeAsState()
    val coldHeader by coldSection.content.header.observeAsState()
    val coldListContent by coldSection.content.content.observeAsState()
    val injuriesSection by model.injuriesSection.observeAsState()
    val injuriesHeader by injuriesSection.content.header.observeAsState()
    val injuriesListContent by injuriesSection.content.content.observeAsState()
    // The hot-items entry delay is passed to the header item so that it drives the transition.
    val delayHotItemsVisibility = rememberDelayedEnterTransition()
    // The map is shared by the top ad, both divider ads and the injured rows, so visibility
    // recorded by one ad slot is seen by the others. It is keyed by String and survives
    // recomposition.
    val adViews = remember { mutableStateMapOf<String, BMAdContainer>() }
    val showPreview = isPreview

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        LazyColumn(state = state) {
            item {
                HomeHeaderItem(
                    model = model,
                    isPreview = showPreview,
                    delayHotItemsVisibility = delayHotItemsVisibility
                )
            }
            item {
                TopAdItem(
                    model = model,
                    adViews = adViews
                )
            }
            item {
                HotHeaderItem(
                    isPreview = showPreview,
                    groupsSection = groupsSection
                )
            }
            item { with(HomeGroupsItem(showPreview, groupsContent)) { renderHomeGroups() } }
            // In preview the placeholder rows draw even for sections the model hides, so the
            // loading skeleton keeps the full layout.
            if (showPreview || !hotSection.isHidden) {
                item { with(HotSectionTitleItem(model, showPreview)) { renderHotSection() } }
                performerItems(
                    header = hotHeader,
                    list = hotListContent,
                    keyPrefix = "hot",
                    isPreview = showPreview
                )
            }
            // The first divider needs hot content above it and at least one of cold or injuries
            // below it. In preview every section renders, so every divider does too.
            if (showPreview || (!hotSection.isHidden && (!coldSection.isHidden || !injuriesSection.isHidden))) {
                item { with(DividerAd0Item(model, adViews)) { renderDividerAd0() } }
            }
            if (showPreview || !coldSection.isHidden) {
                item { with(ColdSectionTitleItem(model, showPreview)) { renderColdSection() } }
                performerItems(
                    header = coldHeader,
                    list = coldListContent,
                    keyPrefix = "cold",
                    isPreview = showPreview
                )
            }
            // The divider between cold and injuries appears only when both of those sections show,
            // so a lone section never gets a trailing divider.
            if (showPreview || (!coldSection.isHidden && !injuriesSection.isHidden)) {
                item { with(DividerAd1Item(model, adViews)) { renderDividerAd1() } }
            }
            if (showPreview || !injuriesSection.isHidden) {
                item { with(InjuriesSectionTitleItem(model, showPreview)) { renderInjuriesSection() } }
                injuredPlayerItems(
                    header = injuriesHeader,
                    list = injuriesListContent,
                    keyPrefix = "injured",
                    isPreview = showPreview,
                    adViews = adViews
                )
            }
        }
        // The weighted box takes the height the list leaves over and paints it with the theme
        // background, so a short list has no bare area under it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(GPTheme.colors.background)
        )
    }
}

@Composable
private fun GPTradeAvailableBannerView(
    modifier: Modifier,
    model: GPTradeAvailableBannerViewModel
) {
    val model by model.observeAsState()
    ConstraintLayout(
        modifier = (if (booleanResource(id = R.bool.gp_is_tablet)) modifier.width(tabletBannerWidth) else modifier)
            .fillMaxWidth()
            .height(bannerHeight)
            .padding(bannerPadding)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.darkRed)
            .clickable {
                // Tapping anywhere on the banner outside the close button opens trades.
                model.navigateToTrades()
            }
    ) {
        val (iconImage, titleText, closeButton) = createRefs()
        Box(
            modifier = Modifier.constrainAs(iconImage) {
                // The icon is centred on the message text vertically. It has no horizontal link,
                // so it sits at the start.
                centerVerticallyTo(titleText)
            }
        ) {
            // The circle's horizontal padding comes before the clip and size, so it adds 10 dp on
            // each side of the 44 dp circle, 64 dp in all.
            val modifierFn = Modifier
                .padding(horizontal = bannerPadding)
                .clip(CircleShape)
                .size(44.dp)
                .background(Color.redB9, CircleShape)
            Box(
                modifier = modifierFn
            )
            VMDImage(viewModel = model.image, modifier = Modifier.align(Alignment.Center))
        }
        VMDText(
            viewModel = model.message,
            modifier = Modifier.constrainAs(titleText) {
                // The text fills the space between the icon and the close button and wraps there
                // instead of running under the button.
                width = Dimension.fillToConstraints
                start.linkTo(iconImage.end)
                end.linkTo(closeButton.start)
            },
            color = GPTheme.colors.onPrimary,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default)
        )
        Box(
            modifier = Modifier
                .padding(bannerPadding)
                .constrainAs(closeButton) {
                    // The close button's end is linked to the parent's end, and the text's end is
                    // linked to the button's start.
                    end.linkTo(parent.end)
                }
        ) {
            val modifierFn = Modifier
                .size(15.dp)
            VMDButton(
                viewModel = model.closeButton,
                modifier = modifierFn.align(Alignment.Center)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.gp_banner_close_button),
                    contentDescription = null,
                    tint = Color.Black
                )
            }
        }
    }
}


/**
 * The banner is 80 dp tall, which leaves 60 dp of content inside the 10 dp padding on each side.
 */
private val bannerHeight = 80.dp
private val bannerPadding = 10.dp
private val tabletBannerWidth = 635.dp
