package ca.talveno.mobile.android.welcome

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.SportsStateCrossfade
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.common.composable.primaryOutlinedColors
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDTextButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Composable
@Preview
internal fun AccountWelcomeViewPreview() {
    SportsPreview(false) {
        val model = createAccountWelcomePageViewModel()
        AccountWelcomeView(model)
    }
}

@Composable
@Preview
fun AccountWelcomeErrorViewPreview() {
    SportsPreview(false) {
        val errorState = createAccountWelcomeErrorStateViewModel()
        AccountWelcomeErrorView(errorState)
    }
}

@Composable
@Preview
fun AccountWelcomeDataViewPreview() {
    SportsPreview(false) {
        // Builds a data state already in loading mode so the preview shows the shimmer
        // placeholders instead of real content.
        val dataState = createAccountWelcomeDataStateViewModel(isLoading = true)
        AccountWelcomeDataView(dataState)
    }
}

@Composable
fun AccountWelcomeView(accountWelcomePageViewModel: AccountWelcomePageViewModel) {
    // Observed as state so the whole screen recomposes when the page view model emits a new value.
    val state by accountWelcomePageViewModel.observeAsState()

    SportsTheme(false) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SportsTheme.colors.primaryBackgroundColor),
            contentAlignment = Alignment.TopStart,
        ) {
            // Read from the current configuration, so rotating the device recomposes and swaps to
            // the matching background image.
            val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            VMDImage(
                viewModel = if (isLandscape) state.backgroundImageLandscape else state.backgroundImage,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            // A separate full-size column keeps the close button at the top end, independent of
            // the centered content column drawn after it, which sits above it in z-order.
            Column(
                modifier = Modifier.matchParentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                VMDIconButton(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(16.dp),
                    viewModel = state.closeButton,
                )
            }
            // Drawn last, this column is on top of the close button column; both fill the parent,
            // so the close button stays reachable only where the centered content does not cover
            // it.
            Column(
                modifier = Modifier.matchParentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VMDImage(
                    viewModel = state.brandLogo,
                    modifier = Modifier.height(80.dp),
                )

                // Built once and shared by the data and error views so both keep the same width
                // cap and padding; padding comes after widthIn, so the 400dp cap includes the 32dp
                // side padding on each side, leaving at most 336dp of content.
                val contentModifier = Modifier
                    .widthIn(max = maxContentWidth)
                    .padding(top = 30.dp)
                    .padding(horizontal = contentHorizontalPadding)

                val stateViewModel = state.stateViewModel
                // Shows the first non-null of success, error and pending, so a success value wins
                // even while an error is also set. The crossfade animates only when this chosen
                // object changes, not when its inner fields change.
                SportsStateCrossfade(stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending) {
                    // Only the data and error state types are drawn; any other state type renders
                    // nothing inside the crossfade.
                    when (it) {
                        is AccountWelcomePageViewModel.DataStateViewModel -> AccountWelcomeDataView(it, modifier = contentModifier)
                        is AccountWelcomePageViewModel.ErrorStateViewModel -> AccountWelcomeErrorView(it, modifier = contentModifier)
                    }
                }
            }
        }
    }
}

internal val buttonVerticalPadding = 16.dp
internal val buttonHorizontalPadding = 8.dp
private val maxContentWidth = 400.dp
internal val contentHorizontalPadding = 32.dp

internal val buttonTextSize = 16.sp

// Shows a shimmering placeholder over the content while it is loading
private fun Modifier.loading(loading: Boolean, color: Color? = null, shimmerColor: Color? = null): Modifier = composed {
    // Half alpha keeps the placeholder lighter than the shimmer highlight that passes over it.
    val loadingColor = color ?: SportsTheme.colors.secondaryShimmerColor.copy(alpha = 0.5f)
    Modifier.placeholder(
        visible = loading,
        color = loadingColor,
        shape = RoundedCornerShape(2.dp),
        highlight = PlaceholderHighlight.shimmer(highlightColor = shimmerColor ?: SportsTheme.colors.primaryShimmerColor),
    )
}

@Composable
fun AccountWelcomeDataView(model: AccountWelcomePageViewModel.DataStateViewModel, modifier: Modifier = Modifier) {
    // Observed so the isLoading flag and child view models passed to the placeholders stay
    // current.
    val state by model.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title
        val isTitleHidden by state.title.observeAsState(VMDTextViewModel::isHidden)
        val isTitleBoldHidden by state.titleBold.observeAsState(VMDTextViewModel::isHidden)

        // The row is skipped only when both title parts are hidden, so its 29dp top padding is not
        // left as empty space.
        if (!isTitleHidden || !isTitleBoldHidden) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 29.dp),
                horizontalArrangement = Arrangement.spacedBy(if (state.isLoading) 4.dp else 0.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                VMDText(
                    modifier = Modifier.loading(state.isLoading),
                    viewModel = state.title,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 20.sp,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
                VMDText(
                    modifier = Modifier.loading(state.isLoading),
                    viewModel = state.titleBold,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
            }
        }

        // Warning
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Subscribe warning logo
            HiddenAsGone(state.subscribeWarningLogo) {
                VMDImage(
                    viewModel = state.subscribeWarningLogo,
                    modifier = Modifier.size(40.dp),
                )
            }
            // Subscribe warning text
            val isLogoHidden by state.subscribeWarningLogo.observeAsState(VMDImageViewModel::isHidden)
            // The text is centered when no logo sits beside it and start-aligned when it follows
            // the logo.
            VMDText(
                modifier = Modifier.padding(start = 8.dp).loading(state.isLoading),
                viewModel = state.subscribeWarningText,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                textAlign = if (isLogoHidden) TextAlign.Center else TextAlign.Start,
                lineHeight = 20.sp,
            )
        }

        // Subscribe button
        HiddenAsGone(state.subscribeButton) {
            PrimaryButton(
                model = state.subscribeButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 17.dp),
                loading = state.isLoading,
            )
        }

        // Sign in warning text
        val isSignInWarningHidden by state.signInWarningText.observeAsState(VMDTextViewModel::isHidden)
        // When the sign-in warning is hidden, a shorter 11dp spacer stands in for it so the
        // buttons below do not move up against the subscribe button.
        if (!isSignInWarningHidden) {
            VMDText(
                modifier = Modifier.padding(top = 29.dp).loading(state.isLoading),
                viewModel = state.signInWarningText,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 12.sp,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            )
        } else {
            Spacer(Modifier.height(11.dp))
        }

        // IntrinsicSize.Min height together with fillMaxHeight on each button makes the sign-in
        // and restore buttons match the taller one. If one is hidden, the other takes the full
        // width through its weight.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Button: Sign in
            HiddenAsGone(state.signInButton) {
                PrimaryButton(
                    model = state.signInButton,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(top = 13.dp),
                    loading = state.isLoading,
                )
            }
            // Button: Restore purchases
            HiddenAsGone(state.restorePurchaseButton) {
                // Uses the outlined button with the page background as the container so it reads
                // as secondary next to the filled sign-in button.
                SportsVMDOutlinedButton(
                    viewModel = state.restorePurchaseButton,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(top = 12.dp),
                    colors = primaryOutlinedColors().copy(containerColor = SportsTheme.colors.primaryBackgroundColor),
                    values = PaddingValues(2.dp),
                ) { content ->
                    Text(
                        text = (content as? VMDTextContent)?.text.orEmpty(),
                        modifier = Modifier.loading(state.isLoading),
                    )
                }
            }
        }

        // Button: What is TSN+
        VMDTextButton(
            state.whatIsTSNPlusButton,
            modifier = Modifier.padding(top = 20.dp),
        ) { content ->
            Text(
                text = content.text,
                modifier = Modifier.loading(state.isLoading),
                color = SportsTheme.colors.brandRedTextColor,
                fontSize = 16.sp,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = SportsTheme.typography.alternateCondensedBold,
            )
        }
    }
}

@Composable
fun AccountWelcomeErrorView(model: AccountWelcomePageViewModel.ErrorStateViewModel, modifier: Modifier = Modifier) {
    val state by model.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VMDText(
            viewModel = state.descriptionLabel,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 14.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
        )
        SecondaryButton(
            model = state.retryButton,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
        )
    }
}

/**
 * Filled button whose placeholder colors are derived from the quaternary text color, so the
 * shimmer stays visible on the filled background where the default shimmer colors would not.
 */
@Composable
private fun PrimaryButton(model: VMDButtonViewModel<VMDTextContent>, modifier: Modifier = Modifier, loading: Boolean = false) {
    SportsVMDFilledButton(
        viewModel = model,
        modifier = modifier,
        values = PaddingValues(2.dp),
    ) { content ->
        Text(
            text = content.text,
            modifier = Modifier
                .padding(horizontal = buttonHorizontalPadding, vertical = buttonVerticalPadding)
                .loading(
                    loading,
                    color = SportsTheme.colors.quaternaryTextColor.copy(alpha = 0.3f),
                    shimmerColor = SportsTheme.colors.quaternaryTextColor.copy(alpha = 0.5f),
                ),
            color = SportsTheme.colors.quaternaryTextColor,
            fontSize = buttonTextSize,
            textAlign = TextAlign.Center,
            style = SportsTheme.typography.alternateCondensedBold,
        )
    }
}

/**
 * Drawn as a filled button with a 1dp border and the background-colored container, so it looks
 * outlined. Loading defaults to false and the error view never passes it, so the retry button
 * never shows a placeholder.
 */
@Composable
private fun SecondaryButton(model: VMDButtonViewModel<VMDTextContent>, modifier: Modifier = Modifier, loading: Boolean = false) {
    val borderColor = SportsTheme.colors.quaternaryBorderColor
    SportsVMDFilledButton(
        viewModel = model,
        modifier = modifier,
        stroke = BorderStroke(1.dp, borderColor),
        colors = primaryOutlinedColors().copy(containerColor = SportsTheme.colors.primaryBackgroundColor),
        values = PaddingValues(2.dp),
    ) { content ->
        Text(
            text = content.text,
            modifier = Modifier.padding(vertical = buttonVerticalPadding).loading(loading),
            color = SportsTheme.colors.primaryTextColor,
            fontSize = buttonTextSize,
            style = SportsTheme.typography.alternateCondensedBold,
        )
    }
}
