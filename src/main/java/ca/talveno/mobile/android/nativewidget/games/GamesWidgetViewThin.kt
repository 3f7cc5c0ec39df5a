package ca.talveno.mobile.android.nativewidget.games

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import ca.talveno.mobile.android.extensions.coerceScalingAtMost
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.TeamLogo
import ca.talveno.mobile.android.nativewidget.navigateToDeeplink
import ca.talveno.mobile.android.nativewidget.nwTextStyle
import ca.talveno.mobile.android.nativewidget.games.composable.BaseballDiamondView
import ca.talveno.mobile.android.nativewidget.games.composable.GameSeparator
import ca.talveno.mobile.android.nativewidget.games.composable.GamesWidgetHeader
import ca.talveno.mobile.android.nativewidget.games.composable.MetaData
import ca.talveno.mobile.android.nativewidget.games.composable.ScoreOrTimeView
import ca.talveno.mobile.android.nativewidget.games.composable.SmallWatchButton
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

/**
 * Thin variant of the games view.
 * Shows the first game, and a second one below a separator unless the size
 * displays a single game.
 */
@Composable
fun GamesWidgetViewThin(
    viewData: NWGameStatusViewData.Content,
    size: GamesWidget.Size,
    refresh: () -> Unit
) {
    // With no events there is nothing to show, so the whole view is skipped, header included.
    val event0 = viewData.events.firstOrNull() ?: return
    val context = LocalContext.current

    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(NWTheme.colors.primaryBackgroundColor)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.End
    ) {
        GamesWidgetHeader(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            event = event0,
            size = size,
            refreshButtonAccessibilityLabel = viewData.refreshButtonAccessibilityLabel,
            refresh = refresh
        )
        // Each item takes a default weight, so with two games they split the leftover height
        // evenly below the header.
        SmallGameItem(
            modifier = GlanceModifier
                .fillMaxWidth()
                .defaultWeight()
                .padding(horizontal = 8.dp),
            event = event0,
            context = context,
            size = size
        )

        // Single-game sizes show one item and no separator, even if more events exist.
        if (!size.displaySingleGame) {
            // A second slot is only drawn when a second event exists; with one event the separator
            // is skipped too.
            val event1 = viewData.events.getOrNull(1) ?: return@Column
            GameSeparator(
                GlanceModifier
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp)
            )
            SmallGameItem(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .defaultWeight()
                    .padding(horizontal = 8.dp),
                event = event1,
                context = context,
                size = size
            )
        }
    }
}

@Composable
private fun SmallGameItem(
    modifier: GlanceModifier,
    event: NWGameStatusViewData.Content.Event,
    context: Context,
    size: GamesWidget.Size
) {
    // An empty deeplink leaves the item not clickable, while the content description is still set
    // for accessibility.
    Column(
        modifier = modifier
            .then(
                GlanceModifier
                    .let { base ->
                        // Only clickable when the event has a deeplink
                        event.deeplink.takeIf { it.isNotEmpty() }
                            ?.let { base.clickable(navigateToDeeplink(it)) } ?: base
                    }
                    .semantics {
                        contentDescription = event.accessibilityLabel
                    }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Metadata is dropped in single-game mode, leaving room for the score.
        if (!size.displaySingleGame) {
            MetaData(
                modifier = GlanceModifier.fillMaxWidth(),
                event = event,
                size = size
            )
        }
        // Scaling is capped so large system font settings don't overflow the narrow layout.
        ScoreOrTimeView(
            event = event,
            modifier = GlanceModifier.fillMaxWidth(),
            textSize = 24.sp.coerceScalingAtMost()
        )

        // The series line is drawn only when the event has a series status.
        event.seriesStatus?.let { seriesStatus ->
            Text(
                modifier = GlanceModifier.padding(bottom = 4.dp),
                text = seriesStatus,
                maxLines = 1,
                style = TextStyle(
                    color = NWTheme.colors.secondaryTextColor,
                    fontSize = 10.sp.coerceScalingAtMost(12.sp)
                )
            )
        }

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both teams take equal weight so the middle view stays centred.
            SmallTeamInfo(
                modifier = GlanceModifier.defaultWeight(),
                team = event.firstTeam,
                context = context,
                event = event
            )

            // Only baseball has extra sport data here; other sports or null put nothing between
            // the teams.
            event.sportData?.let {
                when (it) {
                    is NWGameStatusViewData.SportData.Baseball -> {
                        BaseballDiamondView(it)
                    }
                }
            }

            SmallTeamInfo(
                modifier = GlanceModifier.defaultWeight(),
                team = event.secondTeam,
                context = context,
                event = event
            )
        }

        SmallWatchButton(
            event = event,
            context = context,
            modifier = GlanceModifier.padding(top = 4.dp)
        )
    }
}

@Composable
private fun SmallTeamInfo(
    modifier: GlanceModifier,
    team: NWGameStatusViewData.Content.Event.Team?,
    context: Context,
    event: NWGameStatusViewData.Content.Event
) {
    Column(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Logo side length passed to TeamLogo, fixed at 48.
        val teamLogoLength = 48
        TeamLogo(team, context, teamLogoLength)

        // Without a button the team record is shown; with one, the team name is shown instead. A
        // null team gives empty text.
        val text = if (event.button.isNullOrEmpty()) {
            team?.record.orEmpty()
        } else {
            team?.name.orEmpty()
        }
        // Capped at 14sp and one line so long names or records don't wrap under the logo.
        Text(
            modifier = GlanceModifier.padding(top = 4.dp),
            text = text,
            maxLines = 1,
            style = nwTextStyle(fontSize = 12.sp.coerceScalingAtMost(14.sp))
        )
    }
}
