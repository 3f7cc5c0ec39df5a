package ca.talveno.mobile.android.iap.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.AccessibilityState
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.ManageBDUViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun ManageBDUContentView(
    manageBDUViewModel: ManageBDUViewModel
) {
    val viewModel by manageBDUViewModel.observeAsState()
    // The details view model is observed on its own so that changes to isExpanded, isLoading or
    // its labels recompose this content.
    val manageBDUDetailsViewModel by viewModel.manageBDUDetailsViewModel.observeAsState()

    ManageSubscriptionsAddButtonCommonView(addButton = viewModel.addProviderButton)

    // Both the accessibility state and the explore state write to the same flag, so turning on
    // either one sets accessibilityEnabled on the details view model.
    AccessibilityState(manageBDUDetailsViewModel,
        accessibilityListener = { manageBDUDetailsViewModel.setAccessibilityEnabled(it) },
        touchExplorationListener = { manageBDUDetailsViewModel.setAccessibilityEnabled(it) })
    // When the details view model is hidden, the whole block, header and buttons alike, takes no
    // space, while the add provider button above stays shown.
    HiddenAsGone(manageBDUDetailsViewModel) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered so the same interaction source survives recomposition; with indication =
            // null the whole header area takes taps without showing a ripple.
            val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
            // clickable layout to expand buttons details
            Column(
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                    // A tap anywhere on the title, status or subtitle flips isExpanded, which
                    // shows or hides the change and unlink buttons below.
                    manageBDUDetailsViewModel.toggleDetails()
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ManageSubscriptionsTitleCommonView(
                    Modifier.padding(bottom = 6.dp),
                    null,
                    manageBDUDetailsViewModel.manageButton,
                    manageBDUDetailsViewModel.isExpanded,
                    manageBDUDetailsViewModel.isLoading
                )
                ManageSubscriptionsSubtitleCommonView(
                    Modifier.padding(bottom = 6.dp),
                    manageBDUDetailsViewModel.providerTitleAndStatusLabel,
                    manageBDUDetailsViewModel.isLoading
                )

                // The subtitle row is left out of the layout when its label is hidden, so no empty
                // row with a loading placeholder is drawn.
                HiddenAsGone(manageBDUDetailsViewModel.providerSubtitleLabel) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .loadingPlaceholder(manageBDUDetailsViewModel.isLoading),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        VMDText(
                            viewModel = manageBDUDetailsViewModel.providerSubtitleLabel,
                            color = SportsTheme.colors.primaryTextColor,
                            fontSize = 14.sp
                        )
                    }
                }

            }
            // Only the action buttons are animated; the header above stays visible whether the
            // details are collapsed or expanded.
            AnimatedVisibility(visible = manageBDUDetailsViewModel.isExpanded) {
                ManageSubscriptionsButtonsCommonView(
                    Modifier.padding(top = 14.dp),
                    manageBDUDetailsViewModel.changeButton,
                    manageBDUDetailsViewModel.unlinkButton
                )
            }
        }
    }
}

@Composable
fun ManageBDUView(modifier: Modifier = Modifier, manageBDUViewModel: ManageBDUViewModel) {
    val viewModel by manageBDUViewModel.observeAsState()
    ManageSubscriptionsDetailsCommonView(modifier, viewModel.titleLabel) {
        // The observed view model is passed on, and the content view observes it again itself.
        ManageBDUContentView(viewModel)
    }
}

/* Default preview */
@PreviewSmallLarge
@Composable
fun ManageBDUViewPreview() {
    SportsPreview(false) {
        ManageBDUView(
            manageBDUViewModel = createManageBDUViewModel()
        )
    }
}
