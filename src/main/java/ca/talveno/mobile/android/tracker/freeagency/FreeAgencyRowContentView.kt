package ca.talveno.mobile.android.tracker.freeagency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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

import ca.talveno.mobile.android.common.composable.VMDColumn
import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.common.composable.VMDRow
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.tracker.shared.CallToActionButtonView
import ca.talveno.mobile.android.tracker.shared.CommentView
import ca.talveno.mobile.android.tracker.shared.MajorSigningView
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModel
import com.evtara.media.sdk.viewmodel.tracker.FreeAgencyTrackerRowViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun FreeAgencyRowContentView(freeAgencyTrackerRowViewModel: FreeAgencyTrackerRowViewModel) {
    val rowModel by freeAgencyTrackerRowViewModel.observeAsState()
    // True from the 10-inch-tablet portrait width upward, false for any narrower width.
    val isBigFont = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to true,
        0.dp to false
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .semantics(mergeDescendants = true) {
                // The merged node speaks only this label; the inner content column clears its own
                // semantics, so its texts are never read separately.
                contentDescription = rowModel.accessibilityLabel.label.orEmpty()
                role = Role.Button
                // Activating the row runs the call to action when it is visible, otherwise opens
                // the team page, so the single accessibility target always has an action.
                onClick {
                    if (!rowModel.callToAction.isHidden) {
                        rowModel.callToAction.actionBlock()
                    } else {
                        rowModel.teamButton.actionBlock()
                    }
                    true
                }
                // The team page needs a custom action only when the main click is taken by the
                // call to action; when the call to action is hidden, the click already opens the
                // team page.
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
        MajorSigningView(vmdTextViewModel = rowModel.majorSigning)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SportsTheme.colors.primaryBackgroundColor)
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .clearAndSetSemantics { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Wide layout: team, player and contract in one row, then player stats and player info
            // merged into a second row. The narrow layout stacks contract and stats below.
            if (isBigFont) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(30.dp),
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // A fixed width keeps the team and player block from taking space from the
                    // stats, which fill the rest through weight.
                    TeamPlayerView(rowModel, modifier = Modifier.width(110.dp))
                    StatsView(
                        rowModel.contractInfo,
                        rowModel.isLoading,
                        isBigFont,
                        modifier = Modifier.weight(1f)
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(30.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both lists share one row, so their elements are spread evenly across the
                    // full width as a single sequence.
                    MergedRowStatsView(
                        models = listOf(rowModel.playerStats, rowModel.playerInfo),
                        rowModel.isLoading,
                        Modifier.weight(1f)
                    )
                }
            } else {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Team/player and player info split the row evenly.
                    TeamPlayerView(rowModel, Modifier.weight(0.5f))
                    StatsView(
                        rowModel.playerInfo,
                        rowModel.isLoading,
                        isBigFont,
                        Modifier.weight(0.5f)
                    )
                }
                StatsView(
                    rowModel.contractInfo,
                    rowModel.isLoading,
                    isBigFont,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                )
                StatsView(
                    rowModel.playerStats,
                    rowModel.isLoading,
                    isBigFont,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                )
            }
            CommentView(vmdTextViewModel = rowModel.comments)
        }

        // Kept outside the inner column so the button stays below the comments, outside the
        // primary background.
        CallToActionButtonView(callToActionViewModel = rowModel.callToAction)
    }
}

@Composable
private fun MergedRowStatsView(
    models: List<VMDListViewModel<SportsVMDTextPairViewModel>>,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each list is observed on its own, so a change in either redraws its elements in this
        // row.
        models.forEach { model ->
            val listModel by model.observeAsState()
            listModel.elements.forEach { elementModel ->
                StatsElementView(
                    elementModel.firstText,
                    elementModel.secondText,
                    isLoading
                )
            }
        }
    }
}

@Composable
private fun PlayerView(
    model: FreeAgencyTrackerRowViewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder covers the text while loading so that stale or empty values are not
        // shown.
        VMDText(
            modifier = Modifier
                .loadingPlaceholder(model.isLoading),
            viewModel = model.playerName,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            style = SportsTheme.typography.primary
        )
        VMDText(
            modifier = Modifier
                .loadingPlaceholder(model.isLoading),
            viewModel = model.playerPosition,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            style = SportsTheme.typography.primary
        )
    }
}

@Composable
private fun StatsElementView(
    firstText: VMDTextViewModel,
    secondText: VMDTextViewModel,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.widthIn(min = 36.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDText(
            modifier = Modifier
                .loadingPlaceholder(isLoading),
            viewModel = firstText,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            style = SportsTheme.typography.primary
        )
        VMDText(
            modifier = Modifier
                .loadingPlaceholder(isLoading),
            viewModel = secondText,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            style = SportsTheme.typography.primary
        )
    }
}

@Composable
private fun StatsView(
    model: VMDListViewModel<SportsVMDTextPairViewModel>,
    isLoading: Boolean,
    isBigFont: Boolean,
    modifier: Modifier = Modifier
) {
    // Stack the stats vertically when the system font scale is enlarged
    val isFontScaleBig = !isBigFont &&
        LocalContext.current.resources.configuration.fontScale >= 1.15

    // The stacked column gets no modifier, so the caller's weight, width and top padding are not
    // applied in this branch.
    if (isFontScaleBig) {
        VMDColumn(
            viewModel = model,
            horizontalAlignment = Alignment.CenterHorizontally
        ) { elementModel ->
            StatsElementView(
                elementModel.firstText,
                elementModel.secondText,
                isLoading
            )
        }
    } else {
        VMDRow(viewModel = model, modifier = modifier, horizontal = Arrangement.SpaceBetween) { elementModel ->
            StatsElementView(
                elementModel.firstText,
                elementModel.secondText,
                isLoading
            )
        }
    }
}

@Composable
private fun TeamPlayerView(
    model: FreeAgencyTrackerRowViewModel,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDIconButton(viewModel = model.teamButton) {
            // The image semantics are cleared because the row-level custom action or click already
            // exposes the team page, so no content description is needed.
            VMDImage(
                viewModel = image,
                modifier = Modifier
                    .size(32.dp)
                    .loadingPlaceholder(model.isLoading)
                    .clearAndSetSemantics { },
                contentScale = ContentScale.Fit
            )
        }
        PlayerView(model)
    }
}
