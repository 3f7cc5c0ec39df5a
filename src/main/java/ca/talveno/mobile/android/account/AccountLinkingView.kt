package ca.talveno.mobile.android.account

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.um.common.UmAccountFooterView
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDTextButton

@Composable
fun AccountLinkingView(
    accountLinkingViewModel: AccountLinkingViewModel
) {
    // Reading through this observed state makes the whole screen recompose when the view model
    // publishes a change, such as a new stateViewModel for the Crossfade.
    val accountLinkingViewModelAsState = accountLinkingViewModel.observeAsState()

    SportsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SportsTheme.colors.secondaryBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // NavigationBar
            VMDNavigationBarView(
                asViewModelState(accountLinkingViewModelAsState).navigationBar,
                modifier = Modifier.fillMaxWidth(),
            )

            // Main account linking content
            androidx.compose.animation.Crossfade(
                targetState = asViewModelState(accountLinkingViewModelAsState).stateViewModel,
                label = "AccountLinkingCrossfade",
                modifier = Modifier
                    .widthIn(max = 460.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .background(SportsTheme.colors.primaryBackgroundColor),
            ) { targetState ->
                val modifier = Modifier.fillMaxSize()

                // The branches cover Pending, Success and Error; a new StateViewModel subtype
                // needs a branch here or it renders nothing inside the Crossfade.
                when (targetState) {
                    is AccountLinkingViewModel.StateViewModel.Pending -> {
                        AccountLinkingPendingView(
                            modifier = modifier
                        )
                    }
                    is AccountLinkingViewModel.StateViewModel.Success -> {
                        // The back handler is composed only while the Success state is shown, so
                        // system back reaches onBackPressed in that state alone; in Pending and
                        // Error the back press goes to the next handler up.
                        BackHandler { accountLinkingViewModel.onBackPressed() }

                        AccountLinkingSuccessView(
                            success = targetState,
                            modifier = modifier
                        )
                    }
                    is AccountLinkingViewModel.StateViewModel.Error -> {
                        AccountLinkingErrorView(
                            error = targetState,
                            modifier = modifier
                        )
                    }
                }
            }

            // Footer
            AccountFooterView(
                asViewModelState(accountLinkingViewModelAsState).legalFooterViewModel,
                Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun AccountLinkingErrorView(
    error: AccountLinkingViewModel.StateViewModel.Error,
    modifier: Modifier = Modifier
) {
    val errorAsState = error.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Two padding calls add up: the top inset is 16dp + 28dp = 44dp, while the sides and
        // bottom stay at 16dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SportsTheme.colors.secondaryBackgroundColor)
                .padding(16.dp)
                .padding(top = 28.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VMDImage(
                    viewModel = asErrorState(errorAsState).titleIcon,
                    modifier = Modifier.padding(end = 10.dp)
                )
                VMDText(
                    viewModel = asErrorState(errorAsState).title,
                    color = SportsTheme.colors.primaryTextColor,
                    style = SportsTheme.typography.accountLinkingTitle,
                )
            }

            VMDText(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                asErrorState(errorAsState).description,
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.accountLinkingScreenDescription
            )
        }

        // HiddenAsGone keeps the button out of the layout, including its 32dp top padding, when
        // the view model hides it, so the stop button moves up into its place.
        HiddenAsGone(asErrorState(errorAsState).continueFlowButton) {
            SportsVMDFilledButton(
                asErrorState(errorAsState).continueFlowButton,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp)
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                Text(it.text)
            }
        }

        HiddenAsGone(asErrorState(errorAsState).stopFlowButton) {
            VMDTextButton(
                asErrorState(errorAsState).stopFlowButton,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .border(
                        BorderStroke(1.dp, SportsTheme.colors.quinaryBorderColor),
                        RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius)
                    )
            ) {
                Text(it.text)
            }
        }
    }
}

@Preview
@Composable
fun PreviewAccountLinkingErrorView() {
    SportsPreview {
        AccountLinkingErrorView(
            createAccountLinkingErrorStateViewModel()
        )
    }
}

@Composable
fun AccountLinkingPendingView(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // align(Alignment.Center) overrides the Box's TopStart default, so the spinner is centered
        // in the area.
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp).align(Alignment.Center),
            color = SportsTheme.colors.brandRedColor,
            strokeWidth = 2.dp
        )
    }
}

@Preview
@Composable
fun PreviewAccountLinkingPendingView() {
    SportsPreview {
        AccountLinkingPendingView()
    }
}

@Composable
fun AccountLinkingSuccessView(
    success: AccountLinkingViewModel.StateViewModel.Success,
    modifier: Modifier = Modifier
) {
    val successAsState = success.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header padding adds up to 44dp on top and 16dp on the other sides, the same as the
        // error header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SportsTheme.colors.secondaryBackgroundColor)
                .padding(16.dp)
                .padding(top = 28.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VMDImage(
                    viewModel = asSuccessState(successAsState).titleIcon,
                    modifier = Modifier.padding(end = 10.dp)
                )
                VMDText(
                    viewModel = asSuccessState(successAsState).title,
                    color = SportsTheme.colors.primaryTextColor,
                    style = SportsTheme.typography.accountLinkingTitle,
                )
            }

            VMDText(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                asSuccessState(successAsState).description,
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.accountLinkingScreenDescription
            )
        }

        // When the label is hidden, its 20dp top padding goes with it and the subscriptions block
        // sits directly under the header.
        HiddenAsGone(asSuccessState(successAsState).subscriptionLabel) {
            VMDText(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 20.dp),
                asSuccessState(successAsState).subscriptionLabel,
                color = SportsTheme.colors.primaryTextColor,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                )
            )
        }

        SubscriptionsView(
            asSuccessState(successAsState).subscriptionLogos,
            asSuccessState(successAsState).noSubscriptionText,
            asSuccessState(successAsState).noSubscriptionIcon,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 40.dp)
        )

        SportsVMDFilledButton(
            asSuccessState(successAsState).continueButton,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 56.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(48.dp)
        ) {
            Text(it.text)
        }
    }
}

@Composable
private fun SubscriptionsView(
    subscriptionLogos: List<VMDImageViewModel>,
    noSubscriptionText: VMDTextViewModel,
    noSubscriptionIcon: VMDImageViewModel,
    modifier: Modifier = Modifier
) {
    // An empty logo list switches to the boxed fallback showing the no-subscription icon and text;
    // with one or more logos, the fallback view models are not shown.
    if (subscriptionLogos.isNotEmpty()) {
        Row(
            modifier,
            Arrangement.spacedBy(22.dp, Alignment.CenterHorizontally),
            Alignment.CenterVertically
        ) {
            subscriptionLogos.forEachIndexed { index, imageViewModel ->
                // Vertical divider between logos
                if (index != 0) {
                    Box(
                        modifier = Modifier
                            .width(2.dp)
                            .height(40.dp)
                            .background(SportsTheme.colors.tertiaryDividerColor)
                    )
                }

                VMDImage(
                    viewModel = imageViewModel,
                    modifier = Modifier.height(26.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    } else {
        Row(
            modifier
                .background(
                    SportsTheme.colors.septenaryBackgroundColor,
                    RoundedCornerShape(5.dp)
                )
                .padding(16.dp),
            Arrangement.Center,
            Alignment.CenterVertically
        ) {
            VMDImage(
                viewModel = noSubscriptionIcon,
                modifier = Modifier.size(48.dp)
            )

            VMDText(
                Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                noSubscriptionText,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
        }
    }
}

@Preview
@Composable
fun PreviewAccountLinkingSuccessView() {
    SportsPreview {
        AccountLinkingSuccessView(
            success = createAccountLinkingSuccessStateViewModel()
        )
    }
}

@Preview
@Composable
fun PreviewAccountLinkingSuccessNoSubsView() {
    SportsPreview {
        // An empty logo list makes this preview show the no-subscription fallback row.
        AccountLinkingSuccessView(
            createAccountLinkingSuccessStateViewModel(entitlements = listOf())
        )
    }
}

@Preview
@Composable
fun PreviewAccountLinkingView() {
    SportsPreview {
        AccountLinkingView(
            createAccountLinkingViewModel()
        )
    }
}

@Composable
fun AccountFooterView(legalFooterViewModel: UmLegalFooterViewModel, modifier: Modifier = Modifier) {
    // The lifecycle owner is captured here, in composable scope, because the AndroidView factory
    // is not composable and cannot read composition locals.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The factory runs once per AndroidView instance, so the footer keeps the view model and
    // lifecycle owner from its first composition; a later legalFooterViewModel is not applied
    // because no update block is given.
    AndroidView(
        factory = {
            createAccountFooterView(legalFooterViewModel, lifecycleOwner, it)
        },
        modifier = modifier
    )
}

private fun createAccountFooterView(
    viewModel: UmLegalFooterViewModel,
    lifecycleOwner: LifecycleOwner,
    context: Context
): UmAccountFooterView {
    val footer = UmAccountFooterView(context)
    // The footer is bound to the lifecycle owner before it is returned, so it is wired to that
    // owner by the time it is attached.
    footer.setViewModel(viewModel, lifecycleOwner)
    return footer
}

/**
 * The cast assumes the State came from observeAsState on an AccountLinkingViewModel; a State
 * holding any other type throws ClassCastException at recomposition.
 */
private fun asViewModelState(state: State<*>): AccountLinkingViewModel = state.value as AccountLinkingViewModel

/**
 * Used only inside AccountLinkingErrorView, whose state is observed from an Error instance, so the
 * cast matches there; reusing it with another state throws.
 */
private fun asErrorState(state: State<*>): AccountLinkingViewModel.StateViewModel.Error =
    state.value as AccountLinkingViewModel.StateViewModel.Error

/**
 * Used only inside AccountLinkingSuccessView, whose state is observed from a Success instance; the
 * same ClassCastException rule applies to any other state.
 */
private fun asSuccessState(state: State<*>): AccountLinkingViewModel.StateViewModel.Success =
    state.value as AccountLinkingViewModel.StateViewModel.Success
