package ca.talveno.mobile.android.betting.slip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.FontSizeRange
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.AutosizeText
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Header of the betting slip displaying myBetSlip/bet count,
 * the leagues grid, and optional close button. From the tablet width threshold
 * content is split side-by-side: counter on the left, leagues grid on the right.
 */
@Composable
internal fun BettingSlipHeaderView(
    pageHeaderViewModel: BetSlipPageHeaderViewModel,
    modifier: Modifier = Modifier
) {
    // Widths at or above the 10-inch portrait tablet threshold pick the side-by-side layout, and
    // every narrower width falls through to the 0.dp entry and stacks vertically.
    val useWideLayout = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to true,
        0.dp to false
    )

    // Animating the content size smooths the height change when the leagues grid collapses to one
    // row or expands back.
    Box(
        modifier = modifier
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(horizontal = 10.dp)
            .animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (useWideLayout) {
            WideHeaderLayout(
                viewModel = pageHeaderViewModel,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .widthIn(max = 700.dp)
            )
        } else {
            HeaderLayout(
                viewModel = pageHeaderViewModel,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
private fun HeaderLayout(
    viewModel: BetSlipPageHeaderViewModel,
    modifier: Modifier = Modifier
) {
    val vm by viewModel.observeAsState()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        MyBetSlipCounter(
            myBetSlip = vm.myBetSlip,
            betsCount = vm.betsCount,
            label = vm.myBetSlipAccessibility.label,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        LeaguesGrid(
            leagues = vm.leagues,
            leaguesPerRow = vm.leaguesPerRow,
            isHidden = vm.isHidden,
            modifier = Modifier.fillMaxWidth()
        )

        // The close button is shown only while the header is expanded; hiding the header removes
        // it entirely.
        if (!vm.isHidden) {
            CloseButton(
                model = vm.closeButton,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
    }
}

@Composable
private fun WideHeaderLayout(
    viewModel: BetSlipPageHeaderViewModel,
    modifier: Modifier = Modifier
) {
    val vm by viewModel.observeAsState()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The counter keeps its own width and the grid takes the rest of the row through its
        // weight.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The 18.dp top padding lines the counter up roughly with the first row of league
            // cards beside it.
            MyBetSlipCounter(
                myBetSlip = vm.myBetSlip,
                betsCount = vm.betsCount,
                label = vm.myBetSlipAccessibility.label,
                modifier = Modifier.padding(top = 18.dp)
            )

            LeaguesGrid(
                leagues = vm.leagues,
                leaguesPerRow = vm.leaguesPerRow,
                isHidden = vm.isHidden,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            )
        }

        if (!vm.isHidden) {
            // The wide horizontal insets keep the full-width close button from stretching across
            // the whole capped width.
            CloseButton(
                model = vm.closeButton,
                modifier = Modifier.padding(start = 64.dp, end = 64.dp, bottom = 16.dp)
            )
        }
    }
}

@Composable
private fun CloseButton(
    model: VMDButtonViewModel<VMDTextContent>,
    modifier: Modifier = Modifier
) {
    // When the button model is hidden, HiddenAsGone keeps it out of layout entirely rather than
    // leaving an empty gap.
    HiddenAsGone(model) {
        SportsVMDOutlinedButton(
            model,
            modifier = modifier
                .fillMaxWidth()
                .height(40.dp)
        ) { content ->
            Text(text = content.text)
        }
    }
}

@Composable
private fun MyBetSlipCounter(
    myBetSlip: VMDTextViewModel,
    betsCount: VMDTextViewModel,
    label: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = label ?: ""
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDText(
            modifier = Modifier.clearAndSetSemantics { },
            viewModel = myBetSlip,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 16.sp,
            style = SportsTheme.typography.primaryBold
        )

        // Modifier order matters here: the minimum 20.dp size and the pill background come before
        // the inner padding, so a one-digit count draws as a circle and longer counts stretch into
        // a pill. RoundedCornerShape(100) rounds the corners at 100 percent.
        VMDText(
            modifier = Modifier
                .padding(start = 8.dp)
                .widthIn(min = 20.dp)
                .heightIn(min = 20.dp)
                .background(
                    color = SportsTheme.colors.brandRedColor,
                    shape = RoundedCornerShape(100)
                )
                .padding(horizontal = 5.dp)
                .padding(top = 3.dp)
                .clearAndSetSemantics { },
            viewModel = betsCount,
            color = SportsTheme.colors.quaternaryTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = SportsTheme.typography.primaryBold
        )
    }
}

@Composable
private fun LeaguesGrid(
    leagues: VMDListViewModel<BetSlipMoreLeagueItemViewModel>,
    leaguesPerRow: Int,
    isHidden: Boolean,
    modifier: Modifier = Modifier
) {
    val leaguesState by leagues.observeAsState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(leaguesPerRow),
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // When hidden, only a single row of leagues is shown
        items(count = if (!isHidden) leaguesState.elements.size else minOf(leaguesPerRow, leaguesState.elements.size)) { index ->
            val league = leaguesState.elements[index]
            // Dark and light themes use different palette entries for both the resting and
            // highlighted card backgrounds.
            val defaultColor = if (isSystemInDarkTheme()) {
                SportsTheme.colors.secondaryBackgroundColor
            } else {
                SportsTheme.colors.septenaryBackgroundColor
            }
            val highlightedColor = if (isSystemInDarkTheme()) {
                SportsTheme.colors.brandRedColor
            } else {
                SportsTheme.colors.quaternaryBackgroundColor
            }
            // The highlight colour applies only while the grid is expanded, so a collapsed header
            // shows every league in its default colour even when one is highlighted. The colour
            // change animates instead of jumping.
            val backgroundColor by animateColorAsState(
                targetValue = if (league.isHighlighted && !isHidden) highlightedColor else defaultColor,
                label = "backgroundColorAnimation"
            )

            Card(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = league.actionBlock
                    )
                    .semantics(mergeDescendants = true) {
                        contentDescription = league.accessibility.label ?: ""
                        role = Role.Button
                    },
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors().copy(containerColor = backgroundColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(1.dp, SportsTheme.colors.primaryBorderColor)
                    .takeIf { isSystemInDarkTheme() }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(6.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val logo = league.content.logo
                    // Logo and name are each optional; a card with neither stays an empty tile
                    // that can still be tapped.
                    if (logo != null) {
                        VMDImage(
                            logo,
                            modifier = Modifier
                                .weight(1f)
                                .clearAndSetSemantics { }
                        )
                    }

                    val name = league.content.name
                    if (name != null) {
                        // The text colour follows the same highlighted-and-not-hidden rule as the
                        // card background, so the name stays readable against whichever colour the
                        // card shows.
                        val textColor = if (league.isHighlighted && !isHidden) {
                            SportsTheme.colors.quaternaryTextColor
                        } else {
                            SportsTheme.colors.primaryTextColor
                        }
                        // The name shrinks from 14.sp to fit the square card rather than being
                        // clipped.
                        AutosizeText(
                            name,
                            FontSizeRange(14.sp),
                            Modifier.clearAndSetSemantics { },
                            textColor,
                            textAlign = TextAlign.Center,
                            maxLines = if (league.content.logo == null) 2 else 1,
                            style = TextStyle(fontWeight = FontWeight.Medium)
                        )
                    }
                }
            }
        }
    }
}
