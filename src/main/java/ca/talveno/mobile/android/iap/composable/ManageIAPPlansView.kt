package ca.talveno.mobile.android.iap.composable

import android.view.accessibility.AccessibilityManager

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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.AccessibilityState
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanDetailsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managedtc.ManageIAPPlansViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun ManageIAPContentView(manageIAPPlansViewModel: ManageIAPPlansViewModel) {
    val plansViewModel by manageIAPPlansViewModel.observeAsState()
    // The add button is drawn outside the HiddenAsGone block, so it appears even when there are no
    // plan details to manage.
    ManageSubscriptionsAddButtonCommonView(addButton = plansViewModel.addSubscriptionButton)

    val manageIAPDetailsViewModel by manageIAPPlansViewModel.manageIAPPlansDetailsViewModel.observeAsState()
    // Both listeners write the same flag, so accessibilityEnabled follows whichever of the
    // accessibility or touch-exploration states reported last.
    AccessibilityState(
        manageIAPDetailsViewModel,
        accessibilityListener = AccessibilityManager.AccessibilityStateChangeListener {
            manageIAPDetailsViewModel.setAccessibilityEnabled(it)
        },
        touchExplorationListener = AccessibilityManager.TouchExplorationStateChangeListener {
            manageIAPDetailsViewModel.setAccessibilityEnabled(it)
        }
    )
    // When the details view model is hidden the whole header and details block is gone, while the
    // add-subscription button above still shows.
    HiddenAsGone(viewModel = manageIAPDetailsViewModel) {
        Column {
            // clearAndSetAccessibility replaces the semantics of every child in this column with
            // the single subscriptionAccessibility description, so the logo, title, status and
            // subtitle are announced as one node.
            Column(
                modifier = Modifier
                    .clearAndSetAccessibility(
                        plansViewModel.manageIAPPlansDetailsViewModel.subscriptionAccessibility
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { manageIAPDetailsViewModel.toggleDetails() }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is told about isExpanded so it can reflect the open or closed state of
                // the details.
                ManageSubscriptionsTitleCommonView(
                    modifier = Modifier.padding(
                        bottom = 16.dp
                    ),
                    image = manageIAPDetailsViewModel.logo,
                    manageButton = manageIAPDetailsViewModel.manageButton,
                    isExpanded = manageIAPDetailsViewModel.isExpanded,
                    isLoading = manageIAPDetailsViewModel.isLoading
                )
                ManageSubscriptionsSubtitleCommonView(
                    modifier = Modifier
                        .padding(
                            bottom = 8.dp
                        ),
                    text = manageIAPDetailsViewModel.subscriptionPurchaseTitleAndStatus,
                    isLoading = manageIAPDetailsViewModel.isLoading
                )
                // The subtitle takes no space when its label is hidden, so the header keeps no
                // empty 12sp line.
                HiddenAsGone(viewModel = manageIAPDetailsViewModel.subscriptionSubtitleLabel) {
                    // While loading, the subtitle text is covered by a placeholder instead of
                    // showing stale content.
                    VMDText(
                        modifier = Modifier
                            .loadingPlaceholder(
                                isLoading = manageIAPDetailsViewModel.isLoading
                            ),
                        viewModel = manageIAPDetailsViewModel.subscriptionSubtitleLabel,
                        color = SportsTheme.colors.primaryTextColor,
                        fontSize = 12.sp
                    )
                }
            }
            // The details body is only composed while isExpanded is true; toggleDetails() on the
            // header flips it and the content animates in or out.
            AnimatedVisibility(
                visible = manageIAPDetailsViewModel.isExpanded
            ) {
                ManageIAPDetailsContentView(manageIAPDetailsViewModel.iapPlanDetailsViewModel)
            }
        }
    }
}

@Composable
fun ManageIAPDetailsContentView(iapPlanDetailsViewModel: IAPPlanDetailsViewModel) {
    val planDetailsViewModel by iapPlanDetailsViewModel.observeAsState()
    Column {
        Row(
            modifier = Modifier
                .clearAndSetSemantics {
                    // The duration/price row is removed from the accessibility tree, so TalkBack
                    // reads neither text; the plan buttons below stay reachable.
                    invisibleToUser()
                }
                .fillMaxWidth()
                .padding(top = 22.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            VMDText(
                viewModel = planDetailsViewModel.subscriptionDuration,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = alternateCondensed
            )
            VMDText(
                modifier = Modifier.padding(start = 16.dp),
                viewModel = planDetailsViewModel.subscriptionPricing
            )
        }
        ManageSubscriptionsButtonsCommonView(
            modifier = Modifier.padding(top = 14.dp),
            primaryButton = planDetailsViewModel.changePlanButton,
            secondaryButton = planDetailsViewModel.cancelPlanButton
        )
    }
}

@Composable
fun ManageIAPPlansView(
    modifier: Modifier = Modifier,
    manageIAPPlansViewModel: ManageIAPPlansViewModel
) {
    val plansViewModel by manageIAPPlansViewModel.observeAsState()
    ManageSubscriptionsDetailsCommonView(
        modifier = modifier,
        titleViewModel = plansViewModel.titleLabel
    ) {
        // The unobserved-looking plansViewModel is passed on; ManageIAPContentView observes it
        // again itself.
        ManageIAPContentView(plansViewModel)
    }
}

@PreviewSmallLarge
@Composable
fun ManageIAPPlansViewPreview() = SportsPreview(false) {
    ManageIAPPlansView(
        manageIAPPlansViewModel = createManageIAPPlansViewModel(false)
    )
}
