package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.row.WatchHubScheduleTableRowViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun ScheduleTableRowItemView(
    model: WatchHubScheduleTableRowViewModel,
    modifier: Modifier = Modifier,
) {
    val viewModel by model.observeAsState()

    // The decoration is emitted as a sibling before the Row, not inside it. Where it lands depends
    // on the caller's layout, and it ignores the row's padding and click area.
    if (viewModel.showLiveDecoration) {
        LiveDecoration()
    }

    // Padding comes before clickable, so the touch area and ripple cover only the inner content,
    // not the 16/10 dp inset. The accessibility modifier is last, so it replaces the merged child
    // semantics with accessibilityViewData and marks the whole row as one button.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .clickable(enabled = viewModel.isActionEnabled, onClick = { viewModel.actionBlock() })
                .semantics(mergeDescendants = true) {}
                .clearAndSetAccessibility(viewModel.accessibilityViewData) { role = Role.Button },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 60 dp column keeps the time and logo aligned from row to row. Longer times are
        // ellipsized instead of pushing the title.
        Column(
            modifier = Modifier.width(60.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VMDText(
                modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
                viewModel = viewModel.startTime,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = SportsTheme.typography.primary,
            )

            // The height is fixed at 9 dp before fillMaxSize, so only the width stretches to the
            // 60 dp column. The logo stays 9 dp tall.
            VMDImage(
                viewModel = viewModel.channelLogo,
                modifier =
                    Modifier
                        .height(9.dp)
                        .fillMaxSize()
                        .loadingPlaceholder(viewModel.isLoading),
            )
        }

        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole row model is passed only so the icon can show the shared loading
            // placeholder. The fixed sizes keep each icon's slot at a set width.
            IconView(
                viewModel,
                viewModel.lockIcon,
                modifier = Modifier.size(12.dp, 15.dp),
            )

            IconView(
                viewModel,
                viewModel.liveIcon,
                modifier = Modifier.size(21.dp, 16.dp),
            )
        }

        // The title takes whatever width is left and has no line limit. Long titles wrap, and the
        // 64 dp minimum row height grows with them.
        VMDText(
            modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
            viewModel = viewModel.title,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 18.sp,
            style = SportsTheme.typography.alternateBold,
        )
    }
}

@Composable
private fun IconView(
    model: WatchHubScheduleTableRowViewModel,
    icon: VMDImageViewModel,
    modifier: Modifier,
) {
    HiddenAsGone(icon) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // fillMaxSize makes the image take exactly the size the caller gave the Box.
            VMDImage(viewModel = icon, modifier = Modifier.fillMaxSize().loadingPlaceholder(model.isLoading))
        }
    }
}

@Composable
private fun LiveDecoration() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(color = SportsTheme.colors.brandRedColor),
    )
}
