package ca.talveno.mobile.android.nativewidget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.size
import androidx.glance.text.Text

import ca.zenvazo.jasper.common.utils.dpToPx

import coil.size.Size

import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

@Composable
fun TeamLogo(team: NWGameStatusViewData.Content.Event.Team?, context: Context, logoDp: Int) {

    // Nothing is drawn when the team, its image or the URL is null, so no empty space is left for
    // a missing logo.
    team?.image?.imageUrl?.let {
        // The image is loaded at the pixel size matching the dp slot it is shown in.
        RemoteImage(
            it,
            context,
            size = Size(logoDp.dpToPx, logoDp.dpToPx),
            modifier = GlanceModifier.size(logoDp.dp)
        )
    }
}

@Composable
fun TeamLogoWithName(team: NWGameStatusViewData.Content.Event.Team?, logoDp: Int, context: Context, nameFirst: Boolean = false) {
    // Only the order differs: name before logo when nameFirst is true, logo first otherwise.
    when(nameFirst){
        true ->{
            TeamName(team)
            TeamLogo(team, context, logoDp)
        }
        else -> {
            TeamLogo(team, context, logoDp)
            TeamName(team)
        }
    }
}

/**
 * A null team or name shows an empty single-line text rather than nothing.
 */
@Composable
fun TeamName(team: NWGameStatusViewData.Content.Event.Team?, modifier: GlanceModifier = GlanceModifier) =
    Text(text = team?.name ?: "",
        modifier = modifier,
        style = nwTextStyle(),
        maxLines = 1
    )

@Composable
fun TeamRecord(team: NWGameStatusViewData.Content.Event.Team?, modifier: GlanceModifier = GlanceModifier)=
    Text(text = team?.record ?: "",
        modifier = modifier,
        style = nwTextStyle(),
        maxLines = 1
    )
