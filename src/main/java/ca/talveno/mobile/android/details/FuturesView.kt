package ca.talveno.mobile.android.details

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.advancedbetting.PilotAdvancedBettingTile
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.pilot.content.TextLocalImageContent
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesItemContent
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesSectionContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.dralanor.pilot.components.ui.pilotImageResourcePainter
import com.dralanor.pilot.components.ui.coil.PilotRemoteImage

@Composable
fun FuturesView(viewModel: BettingFuturesViewModel) {
    SportsTheme(darkTheme = true) {
        PilotLifecycleView(viewModel) {
            // The content holds every section: the tabs, the picker and the selected section's
            // table or error are drawn from it.
            FuturesTabsContent(viewModel).content()
        }
    }
}

@Composable
fun GroupHeader(groupingKey: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = groupingKey,
            modifier = Modifier.fillMaxWidth(),
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 16.sp,
            style = SportsTheme.typography.primaryBold,
        )
    }
}

/**
 * Header cells use the same weights as the rows, so each header lines up with its column below.
 */
@Composable
fun SimpleTableHeader(
    columns: List<String>,
    columnWeights: List<Float>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // columnWeights must have at least as many entries as columns, or indexing throws. Only
        // the first column is start-aligned; every later column is centred, to match the row
        // cells.
        columns.forEachIndexed { index, column ->
            Text(
                text = column,
                modifier = Modifier
                    .weight(columnWeights[index])
                    .fillMaxWidth(),
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 12.sp,
                style = SportsTheme.typography.primaryBold,
                textAlign = TextAlign.Center.takeIf { index > 0 } ?: TextAlign.Start
            )
        }
    }
}

/**
 * One team line: logo and name in column 0, opening line in column 1, bet tile or spacer in column
 * 2. columnWeights must hold at least three entries.
 */
@Composable
fun SimpleTableRow(
    team: FuturesItemContent.FuturesItem.Team,
    columnWeights: List<Float>,
    selectedTab: String,
    onToggleBetSelection: (BetItem.Value) -> Unit,
    isAlternate: Boolean,
    modifier: Modifier = Modifier,
    isLoading: Boolean
) {
    val teamBetValueState = team.bet.collectAsState()
    val betValue by teamBetValueState
    // Keyed on selectedTab as well as betValue, so changing tabs rebuilds the derived state even
    // when the flow has not emitted a new value.
    val bet by remember(betValue, selectedTab) {
        derivedStateOf { betValue }
    }

    // Callers pass isAlternate to stripe the rows with alternating background colours.
    val backgroundColor = when {
        isAlternate -> SportsTheme.colors.secondaryBackgroundColor
        else -> SportsTheme.colors.primaryBackgroundColor
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the name cell responds to taps. The opening line and the bet tile handle their own
        // input, or none.
        Row(
            modifier = Modifier
                .weight(columnWeights[0])
                .padding(start = 8.dp)
                .clickable { team.tapAction() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val logoState = team.teamLogo.collectAsState()
            PilotRemoteImage(
                image = logoState.value,
                modifier = Modifier
                    .size(32.dp)
                    .loadingPlaceholder(isLoading = isLoading)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = team.teamName,
                modifier = Modifier.loadingPlaceholder(isLoading = isLoading),
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                style = SportsTheme.typography.primary,
            )
        }
        Text(
            text = team.openingLine ?: "",
            modifier = Modifier
                .weight(columnWeights[1])
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .loadingPlaceholder(isLoading = isLoading),
            color = SportsTheme.colors.secondaryTextColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = SportsTheme.typography.primary,
        )

        // Copying the delegated property into a local val lets the is-check smart-cast it. A
        // delegated property cannot be smart-cast on its own.
        val normalizedBet = bet
        if (normalizedBet is BetItem.Value) {
            PilotAdvancedBettingTile(
                betItem = normalizedBet,
                isLoading = isLoading,
                onClick = { onToggleBetSelection(bet as BetItem.Value) },
                modifier = Modifier
                    .weight(columnWeights[2])
                    .padding(end = 8.dp)
                    .wrapContentWidth()
                    .loadingPlaceholder(isLoading = isLoading)
            )
        } else {
            // Add empty space when no bet value is present
            Spacer(modifier = Modifier.weight(columnWeights[2]))
        }

    }
}

/**
 * One player line laid out like the team row, with an extra team logo before the player picture.
 * columnWeights must hold at least three entries.
 */
@Composable
fun SimplePlayerTableRow(
    player: FuturesItemContent.FuturesItem.Player,
    columnWeights: List<Float>,
    selectedTab: String,
    onToggleBetSelection: (BetItem.Value) -> Unit,
    isAlternate: Boolean,
    modifier: Modifier = Modifier,
    isLoading: Boolean
) {

    val playerBetValueState = player.bet.collectAsState()
    val betValue by playerBetValueState
    val bet by remember(betValue, selectedTab) {
        derivedStateOf { betValue }
    }

    val backgroundColor = when {
        isAlternate -> SportsTheme.colors.secondaryBackgroundColor
        else -> SportsTheme.colors.primaryBackgroundColor
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(columnWeights[0])
                .padding(start = 8.dp)
                .clickable { player.playerTapAction() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val teamLogoState = player.teamLogo.collectAsState()
            PilotRemoteImage(
                image = teamLogoState.value,
                modifier = Modifier
                    .size(24.dp)
                    .loadingPlaceholder(isLoading = isLoading)
                    .clickable { player.teamTapAction() }
            )
            PilotRemoteImage(
                image = player.playerLogo,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(32.dp)
                    .loadingPlaceholder(isLoading = isLoading)
            )
            Text(
                text = player.playerName,
                modifier = Modifier.loadingPlaceholder(isLoading = isLoading),
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                style = SportsTheme.typography.primary,
            )
        }
        Text(
            text = player.openingLine ?: "",
            modifier = Modifier
                .weight(columnWeights[1])
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .loadingPlaceholder(isLoading = isLoading),
            color = SportsTheme.colors.secondaryTextColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = SportsTheme.typography.primary,
        )

        // Copying the delegated property into a local val lets the is-check smart-cast it. A
        // delegated property cannot be smart-cast on its own.
        val normalizedBet = bet
        if (normalizedBet is BetItem.Value) {
            PilotAdvancedBettingTile(
                betItem = normalizedBet,
                isLoading = isLoading,
                onClick = { onToggleBetSelection(bet as BetItem.Value) },
                modifier = Modifier
                    .weight(columnWeights[2])
                    .padding(end = 8.dp)
                    .wrapContentWidth()
                    .loadingPlaceholder(isLoading = isLoading)
            )
        } else {
            // Add empty space when no bet value is present
            Spacer(modifier = Modifier.weight(columnWeights[2]))
        }

    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ContentView(
    data: FuturesSectionContent.Data,
    viewModel: BettingFuturesViewModel
) {

    val pickerItem by data.selectedPickerItem.collectAsState()
    val listState = rememberLazyListState()
    LaunchedEffect(pickerItem) {
        // Jumps back to the first item whenever the picker selection changes, so a new tab never
        // opens part-way down the previous tab's list. It runs once on first composition as well,
        // which is harmless because the list already starts at item 0.
        listState.scrollToItem(0)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = SportsTheme.insets.tabBarInsets),
        state = listState
    ) {
        // The picker header stays pinned while the groups scroll beneath it.
        stickyHeader {
            StickyHeaderContent(data = data)
        }

        // Each group is keyed by its map key, and a null key becomes "". LazyColumn needs keys to
        // be unique, so a null key and an empty-string key in the same map would collide and
        // throw.
        items(
            items = data.items.entries.toList(),
            key = { entry -> entry.key ?: "" }
        ) { entry ->
            FuturesGroupContent(
                entry = entry,
                data = data,
                viewModel = viewModel,
                pickerItem = pickerItem
            )
        }

        // The see-more button is always the last list item, after every group.
        item {
            SeeMoreButtonContent(data = data)
        }

    }
}

@Composable
fun CallToActionButton(
    button: PilotButton<TextLocalImageContent>?,
    isLoading: Boolean,
    modifier: Modifier
) {
    // With a null button nothing is drawn, and the modifier goes unused.
    button?.let { button ->
        PilotButton(
            button = button,
            modifier = modifier
                .fillMaxWidth()
                .padding(ButtonDefaults.ContentPadding)
        ) { content ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .loadingPlaceholder(isLoading = isLoading),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = content.text,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    style = SportsTheme.typography.primaryBold
                )
                Icon(
                    painter = pilotImageResourcePainter(content.image.imageResource),
                    contentDescription = content.image.contentDescription,
                    tint = SportsTheme.colors.brandRedColor
                )
            }
        }
    }
}
