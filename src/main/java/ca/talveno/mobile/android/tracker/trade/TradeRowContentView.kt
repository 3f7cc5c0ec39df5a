package ca.talveno.mobile.android.tracker.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.tracker.shared.CallToActionButtonView
import ca.talveno.mobile.android.tracker.shared.CommentView
import ca.talveno.mobile.android.tracker.shared.MajorSigningView
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerAcquisitionViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun TradeRowContentView(tradeTrackerRowViewModel: TradeTrackerRowViewModel) {
    val state = tradeTrackerRowViewModel.observeAsState()
    // True only when the screen width reaches the tablet threshold; any narrower width, down to
    // 0.dp, gives the stacked phone layout.
    val tabletVersion = valueWithWidthThresholds(SportsTheme.dimensions.tablet10InchesPortrait to true, 0.dp to false)

    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    // The whole row is exposed as one button, with shortcuts to each team's page
                    .semantics(mergeDescendants = true) {
                        // Falls back to an empty description when the view model gives no label,
                        // since the property takes a non-null string.
                        contentDescription = state.value.accessibilityLabel.label ?: ""
                        role = Role.Button
                        // Each team shortcut is added only when its label is non-null, so a
                        // missing label drops that action instead of exposing an unnamed one.
                        customActions = listOfNotNull(
                            state.value.openFirstTeamPageAccessibility.label?.let { label ->
                                CustomAccessibilityAction(label) {
                                    // Runs the same action block as the visible team button, so
                                    // the shortcut and a tap on the logo lead to the same place.
                                    state.value.teamButtonOne.actionBlock.invoke()
                                    // Returning true reports the action as handled to the
                                    // accessibility service.
                                    true
                                }
                            },
                            state.value.openSecondTeamPageAccessibility.label?.let { label ->
                                CustomAccessibilityAction(label) {
                                    state.value.teamButtonTwo.actionBlock.invoke()
                                    true
                                }
                            }
                        )
                        // A click action is set only while the call to action is shown, so a
                        // hidden button cannot be triggered through the merged row.
                        if (!state.value.callToAction.isHidden) {
                            onClick { state.value.callToAction.actionBlock.invoke(); true }
                        }
                    },
            horizontalAlignment = Alignment.CenterHorizontally) {
        MajorSigningView(vmdTextViewModel = state.value.majorSigning)

        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(color = SportsTheme.colors.primaryBackgroundColor)
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                        .clearAndSetSemantics {}
        ) {
            // On tablets both teams share one line, each taking half the width through equal
            // weights; on phones they are stacked with a divider between them.
            if (tabletVersion) {
                Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    TeamRowTablet(
                            button = state.value.teamButtonOne,
                            label = state.value.teamLabelOne,
                            acquisitions = state.value.teamOneAcquisitions,
                            isLoading = state.value.isLoading,
                            isFirstTeam = true,
                            modifier = Modifier.weight(1F)
                    )
                    TeamRowTablet(
                            button = state.value.teamButtonTwo,
                            label = state.value.teamLabelTwo,
                            acquisitions = state.value.teamTwoAcquisitions,
                            isLoading = state.value.isLoading,
                            isFirstTeam = false,
                            modifier = Modifier.weight(1F)
                    )
                }
            } else {
                TeamRow(button = state.value.teamButtonOne, label = state.value.teamLabelOne, acquisitions = state.value.teamOneAcquisitions, isLoading = state.value.isLoading)
                HorizontalDivider(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                        thickness = 1.dp,
                        color = SportsTheme.colors.primaryBorderColor
                )
                TeamRow(button = state.value.teamButtonTwo, label = state.value.teamLabelTwo, acquisitions = state.value.teamTwoAcquisitions, isLoading = state.value.isLoading)
            }

            CommentView(vmdTextViewModel = state.value.comments)
        }
        // Placed outside the card body, so it keeps its own semantics instead of being cleared
        // with the card contents.
        CallToActionButtonView(callToActionViewModel = state.value.callToAction)
    }
}

@Composable
private fun TeamAcquisitionsList(acquisitions: VMDListViewModel<TradeTrackerAcquisitionViewModel>, isLoading: Boolean, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
    Column(
            modifier = modifier
                    .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
    ) {
        // Emits one text per acquisition; an empty list leaves the column empty.
        acquisitions.elements.forEach { acquisition ->
            VMDText(
                    modifier = Modifier
                            .fillMaxWidth()
                            .loadingPlaceholder(isLoading),
                    viewModel = acquisition.acquisition,
                    fontSize = 12.sp,
                    color = SportsTheme.colors.primaryTextColor,
                    textAlign = textAlign,
                    style = SportsTheme.typography.primary
            )
        }
    }
}

@Composable
private fun TeamRow(button: VMDButtonViewModel<VMDImageDescriptorContent>, label: VMDTextViewModel, acquisitions: VMDListViewModel<TradeTrackerAcquisitionViewModel>, isLoading: Boolean) {
    Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        VMDIconButton(
                viewModel = button
        ) {
            VMDImage(
                    modifier = Modifier.size(32.dp).loadingPlaceholder(isLoading).clearAndSetSemantics {},
                    viewModel = image,
                    contentScale = ContentScale.Fit
            )
        }
        VMDText(
                modifier = Modifier.width(36.dp).loadingPlaceholder(isLoading),
                viewModel = label,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.primary
        )
        // Takes the remaining width after the logo and label.
        TeamAcquisitionsList(acquisitions, isLoading)
    }
}

@Composable
private fun TeamLogoAndNameTablet(
        button: VMDButtonViewModel<VMDImageDescriptorContent>,
        label: VMDTextViewModel,
        isLoading: Boolean,
        modifier: Modifier = Modifier
) {
    Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDIconButton(
                viewModel = button
        ) {
            VMDImage(
                    modifier = Modifier
                            .width(48.dp)
                            .height(64.dp)
                            .loadingPlaceholder(isLoading)
                            .clearAndSetSemantics {},
                    viewModel = image,
                    contentScale = ContentScale.Fit
            )
        }
        VMDText(
                modifier = Modifier.loadingPlaceholder(isLoading),
                viewModel = label,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.primary
        )
    }
}

@Composable
private fun TeamRowTablet(button: VMDButtonViewModel<VMDImageDescriptorContent>, label: VMDTextViewModel, acquisitions: VMDListViewModel<TradeTrackerAcquisitionViewModel>, isLoading: Boolean, isFirstTeam: Boolean, modifier: Modifier = Modifier) {
    Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {
        // The second team is mirrored: its list comes first and is end-aligned, and its logo sits
        // on the outer edge, so the two halves face each other across the middle.
        if (isFirstTeam) {
            // Padding is 26.dp on the outer edge and 36.dp toward the list; the second team swaps
            // these to stay symmetric.
            TeamLogoAndNameTablet(button, label, isLoading, Modifier.padding(start = 26.dp, end = 36.dp))
            // The weight makes the list fill what the logo column leaves of this half.
            TeamAcquisitionsList(acquisitions, isLoading, Modifier.weight(1F))
        } else {
            TeamAcquisitionsList(acquisitions, isLoading, Modifier.weight(1F), TextAlign.End)
            TeamLogoAndNameTablet(button, label, isLoading, Modifier.padding(start = 36.dp, end = 26.dp))
        }
    }
}
