@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ca.talveno.mobile.android.sporteventsnotifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.search.CategoriesView
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.ui.components.DefaultRootScaffold

import com.evtara.media.sdk.viewmodel.components.pilot.content.TextRemoteImageContent
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModel
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.dralanor.pilot.components.ui.coil.PilotRemoteImage

import kotlinx.coroutines.flow.StateFlow

@PreviewSmallLarge
@Composable
fun SearchViewPreview() {
    SportsPreview {
    }
}

@Composable
fun SportEventNotificationSettingsView(
    viewModel: SportEventNotificationSettingsViewModel,
    modifier: Modifier = Modifier
) {
    // Content runs inside the view model's lifecycle scope, so the flows read below are collected
    // only while this view is attached.
    PilotLifecycleView(viewModel = viewModel) {
        val topAppBarState = rememberTopAppBarState()

        DefaultRootScaffold(
            topAppBarContent = viewModel.topAppBarContent,
            modifier = modifier,
            state = topAppBarState
        ) {
            Column(
                modifier = Modifier
                    .background(SportsTheme.colors.secondaryBackgroundColor)
                    .padding(it)
                    .consumeWindowInsets(it)
                    .imePadding()
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                    CategoriesView(
                        buttons = viewModel.leagueFilterButtonList,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        modifier = Modifier.widthIn(
                            max = SportsTheme.dimensions.maxWidth
                        )
                    ) { LeagueTabButton(it) }
                    // Collected here so each list emission recomposes the LazyColumn; items are
                    // keyed below, so rows whose identifier is unchanged keep their state across
                    // updates.
                    val notificationSwitches by viewModel.notificationSwitchList.collectAsState()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // Keying by identifier requires identifiers to be unique within the list;
                        // a duplicate identifier makes LazyColumn throw.
                        items(notificationSwitches, key = { it.identifier }) { notificationSwitch ->
                            val label: TextRemoteImageContent =
                                notificationSwitch.item.label
                            SwitchButton(
                                text = label.text,
                                image = label.image,
                                checkedFlow = notificationSwitch.item.isOn,
                                onCheckedChange = notificationSwitch.item.onCheckedChange
                            )
                        }
                    }
                }
            }
        }
    }

/**
 * A league tab: its logo and title, filled with the brand colour while the tab is selected; a tap
 * selects the tab.
 */
@Composable
private fun LeagueTabButton(button: PilotButton<TextRemoteImageContent>) {
    PilotButton(button = button) { content ->
        val isSelected by content.isSelected.collectAsState()
        Row(
            modifier = Modifier
                .background(
                    if (isSelected) SportsTheme.colors.brandRedColor else SportsTheme.colors.secondaryBackgroundColor,
                    RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (content.image != null) {
                PilotRemoteImage(image = content.image, modifier = Modifier.size(24.dp))
            }
            Text(
                text = content.text,
                color = if (isSelected) SportsTheme.colors.quaternaryTextColor else SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
private fun SwitchButton(
    text: String,
    image: PilotRemoteImage?,
    checkedFlow: StateFlow<Boolean>,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null image drops the icon entirely, and the text takes its place at the row's start
        // rather than leaving a 32dp gap.
        if (image != null) {
            PilotRemoteImage(image = image, modifier = Modifier.size(32.dp))
        }
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 16.sp

        )
        // Each row collects its own flow, so toggling one switch recomposes only that row rather
        // than the whole list.
        val checked by checkedFlow.collectAsState()

        Switch(
            checked = checked,
            onCheckedChange = {
                onCheckedChange(it)
            },
            modifier = Modifier.height(30.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = SportsTheme.colors.primaryButtonColor,
                checkedTrackColor = SportsTheme.colors.brandRedColor,
                uncheckedThumbColor = SportsTheme.colors.primaryButtonColor,
                uncheckedTrackColor = SportsTheme.colors.senaryButtonColor,
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}
