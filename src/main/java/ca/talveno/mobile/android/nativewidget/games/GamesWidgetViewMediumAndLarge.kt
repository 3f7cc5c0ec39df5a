package ca.talveno.mobile.android.nativewidget.games

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.selectableGroup
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import ca.talveno.mobile.android.common.glance.NWFontResources
import ca.talveno.mobile.android.extensions.coerceScalingAtMost
import ca.talveno.mobile.android.glance.CustomFontText
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.TeamLogo
import ca.talveno.mobile.android.nativewidget.games.composable.BaseballDiamondView
import ca.talveno.mobile.android.nativewidget.games.composable.GameSeparator
import ca.talveno.mobile.android.nativewidget.games.composable.GamesWidgetHeader
import ca.talveno.mobile.android.nativewidget.games.composable.MetaData
import ca.talveno.mobile.android.nativewidget.games.composable.ScoreOrTimeView
import ca.talveno.mobile.android.nativewidget.games.composable.SmallWatchButton
import ca.talveno.mobile.android.nativewidget.navigateToDeeplink
import ca.talveno.mobile.android.nativewidget.nwTextStyle
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

@Composable
fun GamesWidgetViewMediumAndLarge(viewData: NWGameStatusViewData.Content, size: GamesWidget.Size, refresh: () -> Unit) {
    val context = LocalContext.current
    // With no events the widget renders nothing at all, not even the header.
    val firstEvent = viewData.events.firstOrNull() ?: return
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(NWTheme.colors.primaryBackgroundColor)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GamesWidgetHeader(
            modifier = GlanceModifier.fillMaxWidth().padding(top = 12.dp),
            event = firstEvent,
            size = size,
            refreshButtonAccessibilityLabel = viewData.refreshButtonAccessibilityLabel,
            refresh = refresh
        )
        // Large widgets get 16dp horizontal inset per game item, and other sizes get 8dp. This is
        // on top of the column's own 16dp padding.
        val padding = if (size.isLarge) 16.dp else 8.dp
        // defaultWeight makes the one or two game items share the height left after the header and
        // timestamp.
        VeryLargeGameItem(
            event = firstEvent,
            context = context,
            modifier = GlanceModifier.defaultWeight().fillMaxWidth().padding(horizontal = padding),
            size = size
        )
        if (!size.displaySingleGame) {
            // If there is no second event, the rest of the column is skipped, including the
            // last-updated text, so a medium/large widget with one event shows no timestamp.
            val nextEvent = viewData.events.getOrNull(1) ?: return@Column
            GameSeparator(modifier = GlanceModifier.padding(start = 28.dp, top = 8.dp, end = 28.dp))
            VeryLargeGameItem(
                event = nextEvent,
                context = context,
                modifier = GlanceModifier.defaultWeight().fillMaxWidth().padding(horizontal = padding),
                size = size
            )
        }
        viewData.lastUpdated?.let {
            Column(modifier = GlanceModifier.padding(bottom = 2.dp).selectableGroup()) {
                // 8sp scaled with the user's font setting, capped at 10sp.
                Text(
                    text = it,
                    style = nwTextStyle(
                        fontSize = 8.sp.coerceScalingAtMost(10.sp),
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

@Composable
private fun BigWatchButton(event: NWGameStatusViewData.Content.Event, context: Context, modifier: GlanceModifier = GlanceModifier) {
    // Falls back to an empty label when button is null, although the only caller passes events
    // with a non-empty button.
    CustomFontText(
        text = event.button ?: "",
        font = NWFontResources.alternateCondensedBoldFont,
        fontSize = 16.sp.coerceScalingAtMost(),
        modifier = modifier,
        color = NWTheme.colors.quaternaryTextColor.getColor(context = context),
        0.sp,
    )
}

@Composable
private fun TeamInfo(team: NWGameStatusViewData.Content.Event.Team?, context: Context, alignment: Alignment, modifier: GlanceModifier = GlanceModifier, size: GamesWidget.Size, event: NWGameStatusViewData.Content.Event) {
    Box(modifier = modifier, contentAlignment = alignment) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Logo size is 56 for large and 40 for medium. The units are whatever TeamLogo
            // interprets.
            TeamLogo(team = team, context = context, logoDp = if (size.isLarge) 56 else 40)
            Row(modifier = GlanceModifier.padding(top = 4.dp)) {
                val teamTextSize = 14.sp.coerceScalingAtMost()
                if (size.isLarge) { //large
                    Text(text = team?.name ?: "", style = nwTextStyle(fontSize = teamTextSize), maxLines = 1)
                    team?.record?.let {
                        Text(text = it, style = nwTextStyle(fontSize = teamTextSize), modifier = GlanceModifier.padding(start = 2.dp), maxLines = 1)
                    }
                } else { //medium
                    // Medium size has room for one line per team: the name while the game is live,
                    // otherwise the record. A null value shows an empty line.
                    Text(text = if (event.metaData.isLive) team?.name ?: "" else team?.record ?: "", style = nwTextStyle(fontSize = teamTextSize), maxLines = 1)
                }
            }
        }
    }
}

@Composable
private fun VeryLargeGameItem(event: NWGameStatusViewData.Content.Event, context: Context, modifier: GlanceModifier, size: GamesWidget.Size) {
    var modifiedModifier: GlanceModifier = GlanceModifier
    // An empty deeplink leaves the item without a click action rather than navigating to an empty
    // target.
    if (event.deeplink.isNotEmpty()) {
        modifiedModifier = modifiedModifier.clickable(navigateToDeeplink(event.deeplink))
    }
    // The caller's modifier comes first and the click and semantics are chained after it, so the
    // weight, width and padding from the caller apply to the whole clickable area. The content
    // description is set even when there is no deeplink.
    modifiedModifier = modifier.then(modifiedModifier.semantics { contentDescription = event.accessibilityLabel })

    Column(
        modifier = modifiedModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The metadata row is shown only when two games are stacked. In single-game layout the
        // title also drops its top padding.
        if (!size.displaySingleGame) {
            MetaData(
                event = event,
                size = size,
                modifier = GlanceModifier.fillMaxWidth()
            )
        }
        Text(
            text = event.eventTitle ?: "",
            modifier = GlanceModifier.fillMaxWidth().let { if (size.displaySingleGame) it else it.padding(top = 8.dp) },
            style = TextStyle(color = NWTheme.colors.secondaryTextColor, fontSize = 11.sp.coerceScalingAtMost(12.sp), textAlign = TextAlign.Center),
            maxLines = 1
        )
        Box(
            modifier = GlanceModifier.padding(top = 6.dp).fillMaxWidth(), contentAlignment = Alignment.Center
        ) {
            // The team row and the status column are siblings in a Box, so the status column is
            // drawn centred over the row, between the two team halves that each take equal weight.
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) { // home/away team info
                // The first team is aligned to the start and the second to the end, each inside
                // half the width.
                TeamInfo(team = event.firstTeam, context = context, alignment = Alignment.CenterStart, modifier = GlanceModifier.defaultWeight(), size = size, event = event)
                TeamInfo(team = event.secondTeam, context = context, alignment = Alignment.CenterEnd, modifier = GlanceModifier.defaultWeight(), size = size, event = event)
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) { // status, buttons
                event.gameStatus?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        style = TextStyle(color = NWTheme.colors.brandRedTextColor, fontSize = 12.sp.coerceScalingAtMost(14.sp)),
                        maxLines = 1
                    )
                }

                ScoreOrTimeView(
                    event = event,
                    textSize = if (size.isLarge) 24.sp.coerceScalingAtMost() else 18.sp.coerceScalingAtMost(),
                    modifier = GlanceModifier.fillMaxWidth()
                )

                // Only baseball has extra sport data here. Other SportData subtypes would have to
                // be added to this when to be drawn.
                event.sportData?.let {
                    when (it) {
                        is NWGameStatusViewData.SportData.Baseball -> BaseballDiamondView(baseballData = it)
                    }
                }

                // A non-empty button label takes precedence over the series status. The two are
                // never shown together.
                event.button?.takeIf { it.isNotEmpty() }?.let {
                    Spacer(modifier = GlanceModifier.height(6.dp))
                    if (size.isLarge) {
                        BigWatchButton(
                            event = event,
                            context = context,
                            modifier = GlanceModifier
                                .background(NWTheme.colors.brandRedColor)
                                .padding(horizontal = 16.dp, vertical = 2.dp)
                                .cornerRadius(4.dp)
                        )
                    } else {
                        SmallWatchButton(event = event, context = context)
                    }
                } ?: event.seriesStatus?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        style = TextStyle(color = NWTheme.colors.secondaryTextColor, fontSize = 12.sp.coerceScalingAtMost(14.sp)),
                        modifier = GlanceModifier.padding(top = 2.dp),
                        maxLines = 1
                    )
                }
            }
        }
    }
}
