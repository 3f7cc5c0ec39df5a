package ca.talveno.mobile.android.tracker.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.common.composable.VMDRow
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.tracker.shared.CallToActionButtonView
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModel
import com.evtara.media.sdk.viewmodel.tracker.DraftTrackerRowViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * One pick of the draft tracker: the pick, the team's logo (opening its page), the player's name,
 * position and league, the team the pick came from, the player's stats and the call to action.
 * Like the other tracker rows, the row is read as one button by screen readers.
 */
@Composable
fun DraftRowContentView(draftTrackerRowViewModel: DraftTrackerRowViewModel) {
    val rowModel by draftTrackerRowViewModel.observeAsState()

    // mergeDescendants makes the row one accessibility node. A null accessibility label gives an
    // empty description rather than none.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .semantics(mergeDescendants = true) {
                contentDescription = rowModel.accessibilityLabel.label.orEmpty()
                role = Role.Button
                // The click runs the call to action when it is shown, otherwise opens the team page;
                // the team page is then also offered as a custom action.
                onClick {
                    if (!rowModel.callToAction.isHidden) {
                        rowModel.callToAction.actionBlock()
                    } else {
                        rowModel.teamButton.actionBlock()
                    }
                    // Reports the click as handled.
                    true
                }
                // Without a call to action the click already opens the team page, so no custom
                // action is added. A null label also gives none.
                if (!rowModel.callToAction.isHidden) {
                    customActions = listOfNotNull(
                        rowModel.openTeamPageAccessibility.label?.let { label ->
                            CustomAccessibilityAction(label) {
                                rowModel.teamButton.actionBlock()
                                true
                            }
                        }
                    )
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clearing the semantics keeps the inner texts, logo and from-team button out of the
        // screen reader's tree. Only the outer label and actions are offered.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SportsTheme.colors.primaryBackgroundColor)
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .clearAndSetSemantics { },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextPairView(rowModel.pick, rowModel.isLoading)
                VMDIconButton(viewModel = rowModel.teamButton) {
                    VMDImage(
                        viewModel = image,
                        modifier = Modifier
                            .size(32.dp)
                            .loadingPlaceholder(rowModel.isLoading)
                            .clearAndSetSemantics { },
                        contentScale = ContentScale.Fit
                    )
                }
                // The weight gives the player column the width left over, so the pick, the logo
                // and the from-team button keep their natural sizes.
                PlayerView(rowModel, Modifier.weight(1f))
                VMDButton(viewModel = rowModel.fromTeam) { content ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = content.title,
                            color = SportsTheme.colors.primaryTextColor,
                            fontSize = 12.sp,
                            style = SportsTheme.typography.primary
                        )
                        Text(
                            text = content.subTitle,
                            color = SportsTheme.colors.primaryTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            style = SportsTheme.typography.primary
                        )
                    }
                }
            }
            // The stats are spread over the full width, with the first at the start and the last
            // at the end.
            VMDRow(viewModel = rowModel.stats, modifier = Modifier.fillMaxWidth(), horizontal = Arrangement.SpaceBetween) { stat ->
                TextPairView(stat, rowModel.isLoading)
            }
        }
        // Outside the padded background column, so the call to action sits below the coloured
        // block. It stays in the merged row node.
        CallToActionButtonView(callToActionViewModel = rowModel.callToAction)
    }
}

@Composable
private fun PlayerView(model: DraftTrackerRowViewModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, each text shows the loading placeholder instead of its value.
        VMDText(
            modifier = Modifier.loadingPlaceholder(model.isLoading),
            viewModel = model.playerName,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            style = SportsTheme.typography.primary
        )
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            PlayerDetailText(model.playerPosition, model.isLoading)
            PlayerDetailText(model.playerTeam, model.isLoading)
        }
    }
}

@Composable
private fun PlayerDetailText(viewModel: VMDTextViewModel, isLoading: Boolean) {
    VMDText(
        modifier = Modifier.loadingPlaceholder(isLoading),
        viewModel = viewModel,
        color = SportsTheme.colors.primaryTextColor,
        fontSize = 12.sp,
        style = SportsTheme.typography.primary
    )
}

@Composable
private fun TextPairView(model: SportsVMDTextPairViewModel, isLoading: Boolean, modifier: Modifier = Modifier) {
    // The 36dp minimum keeps short values, such as a single-digit pick, from narrowing the column.
    Column(
        modifier = modifier.widthIn(min = 36.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first text is the 12sp label and the second the 16sp bold value.
        VMDText(
            modifier = Modifier.loadingPlaceholder(isLoading),
            viewModel = model.firstText,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            style = SportsTheme.typography.primary
        )
        VMDText(
            modifier = Modifier.loadingPlaceholder(isLoading),
            viewModel = model.secondText,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            style = SportsTheme.typography.primary
        )
    }
}
