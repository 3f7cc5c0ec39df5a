package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.watchhub.widgets.IconRotatorWatchHubWidgetItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@PreviewSmallLargeTablet
@Composable
fun IconRotatorWatchHubWidgetViewPreview() {
    SportsPreview {
        // Two items are marked selected here, so the preview shows how several selected items look
        // side by side.
        IconRotatorWatchHubWidgetView(
            item = WatchHubWidgetViewModel.IconRotator(
                items = listOf(
                    IconRotatorWatchHubWidgetItemViewModel(
                        text = "All",
                        imageUrl = "https://image.tmdb.org/t/p/w780/yF1eOkaYvwiORauRCPWznV9xVvi.jpg",
                        isSelected = true,
                    ),
                    IconRotatorWatchHubWidgetItemViewModel(
                        text = "Assists",
                        imageUrl = "https://image.tmdb.org/t/p/w780/yF1eOkaYvwiORauRCPWznV9xVvi.jpg",
                        isSelected = false,
                    ),
                    IconRotatorWatchHubWidgetItemViewModel(
                        text = "Goals",
                        imageUrl = "https://image.tmdb.org/t/p/w780/yF1eOkaYvwiORauRCPWznV9xVvi.jpg",
                        isSelected = true,
                    ),
                ),
                onSelectItem = {},
            )
        )
    }
}
