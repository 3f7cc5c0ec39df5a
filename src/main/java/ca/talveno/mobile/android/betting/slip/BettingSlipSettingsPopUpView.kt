package ca.talveno.mobile.android.betting.slip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.primaryTransparentColors
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.LearnMoreContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsMenuViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

private val menuPadding = 18.dp
private val dividerThickness = 1.dp
private val bodyTextSize = 18.sp
private val titleTextSize = 20.sp

@Composable
fun BettingSlipSettingsPopUpView(
    modifier: Modifier,
    settingsPopUpViewModel: NavigationBarSettingsPopUpViewModel
) {
    val state = settingsPopUpViewModel.observeAsState()

    // observeAsState yields the view model itself as state.
    val viewModel = state.value

    // Hiding, dismissal and back handling are all routed to the view model, which owns whether the
    // popup shows and what back does from the learn-more screen.
    BettingSlipPopup(
        hidden = viewModel.isHidden,
        modifier = modifier,
        onClick = viewModel::hidePopUp,
        onBack = viewModel::onBackPressed
    ) {

        // animateContentSize over 300 ms lets the sheet grow or shrink smoothly as the menu
        // collapses and the learn-more text slides in, matching the 300 ms child transitions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        bottomStart = 6.dp,
                        bottomEnd = 6.dp
                    )
                )
                .background(SportsTheme.colors.primaryBackgroundColor)
                .animateContentSize(
                    animationSpec = tween(300)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both menu and learn-more views share this Box anchored top-start, so they overlap
            // instead of stacking; each sets zIndex 2, so whichever is drawn later sits on top
            // when both are visible during a switch.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                SettingsPopUpMenuView(
                    navigationBarSettingsMenuViewModel = settingsPopUpViewModel.settingsMenuViewModel
                )
                SettingsPopUpLearnMoreView(
                    learnMoreContentViewModel = settingsPopUpViewModel.learnMoreContentViewModel
                )
            }
            // The close button reads from the observed state rather than the parameter, so it
            // follows updates to the view model.
            SportsVMDOutlinedButton(
                state.value.closeButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                stroke = BorderStroke(
                    1.dp,
                    SportsTheme.colors.quinaryBorderColor
                )
            ) {
                Text(
                    text = it.text,
                    fontSize = titleTextSize
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewPopUp() {
    // The previews pass false to SportsPreview and take their view models from the preview
    // factory, so they exercise layout without any live data source.
    SportsPreview(false) {
        BettingSlipSettingsPopUpView(
            modifier = Modifier,
            settingsPopUpViewModel = createNavigationBarSettingsPopUpViewModel()
        )
    }
}

/**
 * This preview shows the pop-up built by the preview factory; the learn-more panel takes the
 * menu's place once the view model holds learn-more content.
 */
@Preview
@Composable
fun PreviewPopUpLearnMore() {
    SportsPreview(false) {
        BettingSlipSettingsPopUpView(
            modifier = Modifier,
            settingsPopUpViewModel = createNavigationBarSettingsPopUpViewModel()
        )
    }
}

@Composable
fun SettingsPopUpLearnMoreView(
    modifier: Modifier = Modifier,
    learnMoreContentViewModel: LearnMoreContentViewModel
) {
    // Each of the three views observes its own view model, so a change to one only recomposes that
    // section.
    val state = learnMoreContentViewModel.observeAsState()
    val edgePadding = 32.dp
    // Visibility is the inverse of the view model's isHidden flag, re-read from the observed state
    // on every recomposition.
    AnimatedVisibility(
        visible = !state.value.isHidden,
        modifier = modifier
            .fillMaxWidth()
            .zIndex(2.0f),
        // slides in from and out to a full width offset
        enter = slideInHorizontally(animationSpec = tween(300), initialOffsetX = { it })
            .plus(fadeIn()),
        exit = slideOutHorizontally(animationSpec = tween(300), targetOffsetX = { it })
            .plus(fadeOut())
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = edgePadding,
                    end = edgePadding,
                    top = 30.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VMDText(
                viewModel = state.value.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 7.dp
                    ),
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.dialogTitle,
                textAlign = TextAlign.Left
            )

            VMDText(
                viewModel = state.value.body,
                modifier = Modifier.fillMaxWidth(),
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.dialogDescription,
                textAlign = TextAlign.Left,
            )
        }
    }
}


@Composable
fun SettingsPopUpMenuView(
    modifier: Modifier = Modifier,
    navigationBarSettingsMenuViewModel: NavigationBarSettingsMenuViewModel
) {
    val state = navigationBarSettingsMenuViewModel.observeAsState()
    // The menu appears instantly with no enter transition but collapses toward the top centre on
    // exit, so leaving the learn-more view snaps the menu back while opening it shrinks the menu
    // away.
    AnimatedVisibility(
        visible = !state.value.isHidden,
        modifier = modifier
            .fillMaxWidth()
            .zIndex(2.0f),
        enter = EnterTransition.None,
        exit = shrinkOut(animationSpec = tween(300), shrinkTowards = Alignment.TopCenter),
    ) {
        // The button order here is remove slip, learn more, tutorial, each followed by a divider,
        // including one after the last button.
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            state.value.removeSlipFABButton.SettingsButton()
            SettingsSpacer()
            state.value.learnMoreButton.SettingsButton()
            SettingsSpacer()
            state.value.tutorialButton.SettingsButton()
            SettingsSpacer()
        }
    }
}

/**
 * Buttons fill the width with a rectangular shape and transparent colours so the row reads as a
 * plain list entry separated by dividers rather than a raised button.
 */
@Composable
private fun VMDButtonViewModel<VMDTextContent>.SettingsButton(modifier: Modifier = Modifier) {
    VMDButton(
        viewModel = this,
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = primaryTransparentColors(),
    ) {
        Text(
            text = it.text,
            modifier = Modifier.fillMaxWidth(),
            style = SportsTheme.typography.textLargeMedium,
            color = SportsTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A one-pixel-high filled Spacer stands in for a divider line, coloured with the primary border
 * colour.
 */
@Composable
private fun SettingsSpacer() {
    Spacer(
        modifier = Modifier
            .background(SportsTheme.colors.primaryBorderColor)
            .fillMaxWidth()
            .height(dividerThickness)
    )
}
