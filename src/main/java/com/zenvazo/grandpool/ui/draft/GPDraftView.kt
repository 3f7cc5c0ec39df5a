package com.zenvazo.grandpool.ui.draft

import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPRoundButton
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.ui.performers.GPPerformerHeadshotView
import com.zenvazo.grandpool.viewmodel.draft.GPDraftExpertRecommendationViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton

import kotlinx.coroutines.flow.distinctUntilChanged

import soup.compose.material.motion.animation.materialFadeIn

val spacing = 10.dp

@Composable
fun GPDraftView(viewModel: GPDraftViewModel) {
    // The view model's current isHidden is the starting value, so a hidden draft draws nothing
    // even on the first frame.
    val isHidden = viewModel.observeAsState(viewModel::isHidden, viewModel.isHidden)
    if (isHidden.value) {
        return
    }

    val isLoading = viewModel.observeAsState(viewModel::isLoading)

    // Back never leaves directly; it always asks the view model to show the exit confirmation
    // dialog.
    BackHandler(onBack = {
        viewModel.showExitDraftDialog()
    })

    VMDLifecycleView(viewModel = viewModel) {
        Box (modifier = Modifier.gpBackgroundGradient(
            GPTheme.colors.primary
        )) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { DraftAppBarLambda(viewModel).invoke() },
                containerColor = Color.Unspecified,
                contentColor = Color.Unspecified,
                content = {
                    DraftRetryableLambda(viewModel, isLoading).invoke(it)
                },
            )

            // Drawn after the Scaffold inside the same Box, so the processing view sits on top of
            // the app bar and content.
            GPDraftProcessingView(viewModel.processing)
        }
    }
}

@Composable
fun RoundButton(modifier: Modifier = Modifier, model: VMDButtonViewModel<VMDImageContent>) {
    GPRoundButton(
        modifier,
        model,
        GPTheme.colors.primary,
        dimensionResource(R.dimen.gp_button_height)
    )
}

@Composable
fun ConfirmButton(modifier: Modifier = Modifier, model: VMDButtonViewModel<VMDTextContent>) {
    // A hidden confirm button takes no space at all, since it returns before any layout is added.
    val isHidden = model.observeAsState(model::isHidden, model.isHidden)
    if (isHidden.value) {
        return
    }
    var _modifier = modifier
        .draftWidth(
            dimensionResource(R.dimen.gp_content_horizontal_padding)
        )
        .height(dimensionResource(R.dimen.gp_button_height))
    // The background is applied after the size modifiers, so it fills exactly the draft width and
    // button height.
    _modifier = _modifier
        .background(
            color = GPTheme.colors.primary,
            shape = GPTheme.shapes.button
        )
    VMDButton(
        _modifier,
        model
    ) { content ->
        Text(
            text = content.text,
            color = GPTheme.colors.onPrimary
        )
    }
}

@Composable
fun GPExpertRecommendationView(model: GPDraftExpertRecommendationViewModel, isFirst: Boolean) {
    val recommendation = model.observeAsState()

    Row(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isFirst is passed to the headshot view, so only the first recommendation can be styled
        // differently.
        GPPerformerHeadshotView(Modifier.padding(start = 42.dp), recommendation.value.performerHeadshot, isFirst)
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VMDNullableText(
                model = recommendation.value.performerName,
                style = TextStyle(
                    color = GPTheme.colors.onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate
                )
            )
            VMDNullableText(
                model = recommendation.value.recommendedBy,
                style =  TextStyle(
                    color = GPTheme.colors.secondaryTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                )
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(modifier: Modifier = Modifier, viewModel: GPDraftViewModel, isFab: Boolean) {
    val cardsList = viewModel.cards.observeAsState()
    if (cardsList.value.isHidden) {
        return
    }
    // The page count lambda reads the latest card list, so the pager follows changes in the number
    // of elements without being recreated.
    val pagerState = rememberPagerState {
        cardsList.value.elements.count()
    }
    // This is a plain local, not remembered state, so setting it in the collector triggers no
    // recomposition and is never read here.
    var isFirstLoad = remember { true }
    // Keyed on the view model, so collection restarts only when a different view model is passed,
    // not on recomposition.
    LaunchedEffect(viewModel) {
        viewModel.flowForProperty(viewModel::index).distinctUntilChanged().collect {
            // A null index falls back to the first card.
            val newIndex = (it as? Int) ?: 0
            pagerState.scrollToPage(newIndex)
            // Forces a tiny scroll right after the jump so the pager settles on the new page's
            // layout; this happens on every index change, not only on the first one.
            pagerState.scrollBy(0.00000001f)
            isFirstLoad = false
        }
    }
    LaunchedEffect(pagerState) {
        // Pushes each settled page back into the view model, so a swipe and a programmatic jump
        // both end in the same currentIndex. distinctUntilChanged on the other flow keeps this
        // write from starting another scroll to the same page.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.index = page
        }
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // On tablet widths the side padding totals about 40% of the screen, split evenly: a 1000dp
    // screen gives 200dp on each side, leaving a 600dp card.
    val horizontalPadding =  if (screenWidth >= GPDraftConst.TABLET_WIDTH) (screenWidth*0.39999998f)/2 else dimensionResource(R.dimen.gp_content_horizontal_padding)
    // Phones space pages by half the side padding; tablets use a fixed 8dp.
    val spacing = if (screenWidth >= GPDraftConst.TABLET_WIDTH) 8.dp else horizontalPadding/2
    // The pager is only drawn while isFab is false and fades in when it becomes false; it has no
    // exit animation argument.
    AnimatedVisibility(
        visible = !isFab,
        enter = materialFadeIn()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            pageSpacing = spacing
        ) { index ->
            PagerPageLambda(cardsList, isFab).renderPage(this, index)
        }
    }
}
