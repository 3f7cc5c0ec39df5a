package ca.talveno.mobile.android.playerprops

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.advancedbetting.AdvancedBettingTile
import ca.talveno.mobile.android.common.composable.FontSizeRange
import ca.talveno.mobile.android.common.composable.VMDAutosizeText
import ca.talveno.mobile.android.common.composable.VMDRow
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

/**
 * Lays out one player prop as a row: team logo, player image and name on the left, bet tiles on
 * the right, all showing placeholders while the view model is loading.
 */
@Composable
fun PlayerPropView(
    playerPropViewModel: PlayerPropViewModel,
    modifier: Modifier = Modifier,
) {
    val vm = playerPropViewModel.observeAsState()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(0.45f),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VMDImage(
                viewModel = vm.value.teamLogoImage,
                modifier = Modifier
                    .size(24.dp)
                    .loadingPlaceholder(vm.value.isLoading),
            )
            // Only the player image and name are clickable, and only when actionBlock is non-null;
            // otherwise no click modifier is attached, so the team logo never triggers the action.
            Row(
                modifier = vm.value.actionBlock?.let { Modifier.clickable(onClick = it) }
                    ?: Modifier,
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VMDImage(
                    viewModel = vm.value.playerImage,
                    modifier = Modifier
                        .height(40.dp)
                        .width(32.dp)
                        .loadingPlaceholder(vm.value.isLoading),
                )
                // Stays on one line, ellipsizing long names; FontSizeRange(12.sp, 11.sp) bounds
                // the autosize while 14.sp is passed as the font size.
                VMDAutosizeText(
                    model = vm.value.playerName,
                    modifier = Modifier.loadingPlaceholder(vm.value.isLoading),
                    fontSizeRange = FontSizeRange(12.sp, 11.sp),
                    color = SportsTheme.colors.primaryTextColor,
                    maxLines = 1,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Takes the remaining 0.55 of the width beside the 0.45 player side; Alignment.End in
        // spacedBy packs the tiles against the right edge when they don't fill it.
        VMDRow(
            viewModel = vm.value.betList,
            modifier = Modifier.weight(0.55f),
            horizontal = Arrangement.spacedBy(8.dp, Alignment.End),
        ) {
            // Each tile receives the row-level isLoading so its placeholder matches the player
            // side.
            AdvancedBettingTile(
                viewModel = it,
                enabled = vm.value.isLoading,
            )
        }
    }
}
