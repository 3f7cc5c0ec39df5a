package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ca.talveno.mobile.android.common.composable.AnimatedHiddenVisibility
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddLabelValueViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun BettingSlipValueContentView(valueContentViewModel: BetSlipPageValueContentViewModel, modifier: Modifier = Modifier) {
    val currentModel = valueContentViewModel.observeAsState()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The entries take all height left after the warning and footer, which keeps the footer at
        // the bottom. The caller must give this column a bounded height, or the weight has nothing
        // to divide.
        BetEntriesView(
            currentModel.value.betEntries,
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
        // The warning is animated in and out according to its view model's hidden flag, rather
        // than by removing it from the model.
        AnimatedHiddenVisibility(currentModel.value.betRemovedWarning) {
            BetRemovedWarning(
                currentModel.value.betRemovedWarning,
                Modifier.fillMaxWidth(),
            )
        }
        BettingSlipValueFooterView(
            currentModel.value.footer,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

private val smallTextSize = 14.sp
private val largeTextSize = 16.sp
private val contentPadding = 16.dp

@Composable
fun BetEntriesView(betEntriesViewModel: VMDListViewModel<BetSlipPageBetEntryViewModel>, modifier: Modifier = Modifier) {
    val currentModel = betEntriesViewModel.observeAsState()
    // Two columns from tablet width upward, one below
    val columns = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 2,
        0.dp to 1,
    )
    // Padding follows the same width threshold as the column count: 24 by 16 dp on wide screens
    // and 8 by 8 dp otherwise.
    val horizontalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
        0.dp to 8.dp,
    )
    val verticalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16.dp,
        0.dp to 8.dp,
    )
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.background(color = SportsTheme.colors.secondaryBackgroundColor),
        contentPadding = PaddingValues(horizontalPadding, verticalPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Keying items by identifier ties each row's swipe state to its entry. Without it,
        // removing an entry would move a half-swiped state onto the next row. Identifiers must be
        // unique within the list, since duplicates make LazyVerticalGrid throw.
        items(
            currentModel.value.elements,
            key = { it.identifier },
        ) { entry ->
            DismissibleBetEntryView(entry)
        }
    }
}

/**
 * Only an end-to-start swipe deletes the entry. Returning true lets the box settle in the
 * dismissed state, and returning false makes it spring back. StartToEnd is also disabled in the
 * box itself, so reaching that branch is a no-op.
 */
private fun onBetEntrySwiped(viewModel: BetSlipPageBetEntryViewModel, value: SwipeToDismissBoxValue): Boolean {
    return when (value) {
        SwipeToDismissBoxValue.EndToStart -> {
            viewModel.deleteBetEntryButton.actionBlock.invoke()
            true
        }
        SwipeToDismissBoxValue.StartToEnd,
        SwipeToDismissBoxValue.Settled,
        -> false
    }
}

/**
 * 0.5 is the swipe distance fraction used by positionalThreshold.
 */
@Suppress("MagicNumber")
private fun Float.halve(): Float {
    return this * 0.5f
}

@Composable
fun BetEntryView(betEntryViewModel: BetSlipPageBetEntryViewModel, modifier: Modifier = Modifier) {
    val currentModel = betEntryViewModel.observeAsState()
    val oddsLabelValueList = currentModel.value.oddsLabelValueList.observeAsState()
    // When the odds are hidden, the title and subtitle switch to the tertiary colour to show the
    // entry muted.
    val textColor = if (oddsLabelValueList.value.isHidden) {
        SportsTheme.colors.tertiaryTextColor
    } else {
        SportsTheme.colors.primaryTextColor
    }
    Card(
        colors = CardDefaults.cardColors(
            containerColor = SportsTheme.colors.primaryBackgroundColor,
        ),
        shape = RoundedCornerShape(size = 5.dp),
        modifier = modifier.clearAndSetAccessibility(
            currentModel.value.accessibility,
        ) {
            // Screen readers cannot swipe, so delete is also offered as a custom accessibility
            // action. When the view model gives no label, no action is added, because
            // listOfNotNull drops the null.
            val deleteLabel = currentModel.value.deleteBetEntryButtonAccessibility.label
            customActions = listOfNotNull(
                deleteLabel?.let {
                    CustomAccessibilityAction(it) {
                        // This reads currentModel at the moment the action is invoked, so it
                        // always uses the latest observed model rather than the one captured at
                        // first composition.
                        currentModel.value.deleteBetEntryButton.actionBlock.invoke()
                        true
                    }
                },
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                VMDText(
                    viewModel = currentModel.value.title,
                    color = textColor,
                    fontSize = 22.sp,
                    lineHeight = 22.sp,
                    style = SportsTheme.typography.alternateBold,
                )

                // The delete button passes empty content, so its look comes from VMDIconButton's
                // handling of the view model's image.
                VMDIconButton(
                    viewModel = currentModel.value.deleteBetEntryButton,
                    content = {},
                )
            }
            VMDText(
                viewModel = currentModel.value.subtitle,
                color = textColor,
                fontSize = 10.sp,
                modifier = Modifier.padding(top = 1.dp),
                lineHeight = 12.sp,
            )
            // The live icons are pinned to the start and centred vertically within a full-width
            // ConstraintLayout.
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
            ) {
                val liveEventIcons = createRef()

                LiveEventIconsRow(
                    currentModel.value,
                    Modifier.constrainAs(liveEventIcons) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                )
            }
            // The odds row and the expired label share one Box, so if both are visible they draw
            // on top of each other. In that case the odds are centred and the label sits at the
            // top start.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
            ) {
                HiddenAsGone(currentModel.value.oddsLabelValueList) {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        // The odds are laid out side by side with no spacing, so each
                        // BettingSlipOddLabelValueView must keep its own width.
                        currentModel.value.oddsLabelValueList.elements.forEach { odd ->
                            BettingSlipOddLabelValueView(odd)
                        }
                    }
                }
                HiddenAsGone(currentModel.value.expiredBetLabel) {
                    VMDText(
                        viewModel = currentModel.value.expiredBetLabel,
                        fontSize = smallTextSize,
                        color = SportsTheme.colors.primaryTextColor,
                    )
                }
            }
        }
    }
}

@Composable
fun DismissibleBetEntryView(betEntryViewModel: BetSlipPageBetEntryViewModel, modifier: Modifier = Modifier) {
    // The swipe must pass half the row's width before it counts as a dismiss. For example, on a
    // 400 px row the release point is 200 px. Below that, the entry snaps back and the delete
    // action is not run.
    val dismissState = rememberSwipeToDismissBoxState(
        positionalThreshold = { totalDistance ->
            totalDistance.halve()
        },
        confirmValueChange = {
            onBetEntrySwiped(
                betEntryViewModel,
                it,
            )
        },
    )
    SwipeToDismissBox(
        state = dismissState,
        modifier = modifier,
        enableDismissFromStartToEnd = false,
        backgroundContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            size = 5.dp,
                        ),
                    )
                    .background(
                        color = SportsTheme.colors.brandRedColor,
                    ),
            ) {
                VMDText(
                    viewModel = betEntryViewModel.swipeToDismissLabel,
                    color = SportsTheme.colors.quaternaryTextColor,
                    fontSize = 20.sp,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(20.dp),
                    style = SportsTheme.typography.primaryBold,
                )
            }
        },
    ) {
        // The caller's modifier is applied to both the box and the inner entry, so size or padding
        // modifiers take effect twice.
        BetEntryView(betEntryViewModel, modifier)
    }
}

@Composable
fun BettingSlipOddLabelValueView(oddLabelValueViewModel: BetSlipPageOddLabelValueViewModel, modifier: Modifier = Modifier) {
    val currentModel = oddLabelValueViewModel.observeAsState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VMDText(
            viewModel = currentModel.value.label,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = smallTextSize,
            lineHeight = largeTextSize,
        )
        VMDText(
            viewModel = currentModel.value.value,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 16.sp,
            lineHeight = largeTextSize,
            style = SportsTheme.typography.primaryBold,
        )
    }
}

@Composable
fun LiveEventIconsRow(viewModel: BetSlipPageBetEntryViewModel, modifier: Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        HiddenAsGone(viewModel.liveImage) {
            VMDImage(
                viewModel = viewModel.liveImage,
                modifier = Modifier.size(width = 22.dp, height = 16.dp),
                colorFilter = ColorFilter.tint(SportsTheme.colors.brandRedTextColor),
            )
        }
        HiddenAsGone(viewModel.broadcasterImage) {
            VMDImage(
                viewModel = viewModel.broadcasterImage,
                modifier = Modifier.height(10.dp),
            )
        }

        // The label is kept to one line so the row stays as tall as the icons beside it.
        HiddenAsGone(viewModel.liveEventLabel) {
            VMDText(
                viewModel = viewModel.liveEventLabel,
                color = SportsTheme.colors.brandRedTextColor,
                style = SportsTheme.typography.primaryBold,
                fontSize = largeTextSize,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun MatchupBetView(viewModel: BetSlipPageBetEntryViewModel.BetEntryDataViewModel.MatchupEntryDataViewModel, textColor: Color, modifier: Modifier) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Team logos reuse contentPadding as a square size, which is 16 dp.
            VMDImage(
                viewModel = viewModel.firstTeamImage,
                modifier = Modifier.size(contentPadding),
            )
            VMDText(
                viewModel = viewModel.firstTeamLabel,
                color = textColor,
                fontSize = smallTextSize,
                lineHeight = largeTextSize,
            )
            VMDText(
                viewModel = viewModel.teamSeparator,
                color = textColor,
                fontSize = smallTextSize,
                lineHeight = largeTextSize,
            )
            // The extra start padding separates the second logo from the separator text, on top of
            // the 2 dp row spacing.
            VMDImage(
                viewModel = viewModel.secondTeamImage,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(contentPadding),
            )
            VMDText(
                viewModel = viewModel.secondTeamLabel,
                color = textColor,
                fontSize = smallTextSize,
                lineHeight = largeTextSize,
            )
            VMDText(
                viewModel = viewModel.timeLabel,
                color = textColor,
                fontSize = smallTextSize,
                lineHeight = largeTextSize,
            )
        }
    }
}

@Composable
fun TeamEntityBetView(
    viewModel: BetSlipPageBetEntryViewModel.BetEntryDataViewModel.TeamEntityEntryDataViewModel,
    textColor: Color,
    modifier: Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The player image is 28 dp, larger than the 16 dp team logos, and the label is vertically
        // centred against it.
        VMDImage(
            viewModel = viewModel.playerImage,
            modifier = Modifier.size(28.dp),
        )
        VMDText(
            viewModel = viewModel.playerBetLabel,
            color = textColor,
            fontSize = smallTextSize,
            lineHeight = largeTextSize,
        )
    }
}
