package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.common.composable.primaryTransparentColors
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetTitleContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton

@Preview
@Composable
fun WatchHubWidgetEventTitleViewTextPreview() {
    SportsPreview {
        WatchHubWidgetTitleView(
            viewModel = MockViewModel(
                text = "Play the video",
                image = VMDImageDrawableResource(R.drawable.team_accessibility_top_image),
                rightArrow = VMDImageDrawableResource(R.drawable.team_accessibility_top_arrow),
                imageContentDescription = "Top Image",
                isHidden = false
            )
        )
    }
}

@Preview
@Composable
fun WatchHubWidgetLoadingTitleViewTextPreview() {
    SportsPreview {
        WatchHubWidgetTitleView(
            viewModel = MockViewModel(
                text = "Featured Live Stream",
                isHidden = false
            ),
            isLoading = true
        )
    }
}

@Preview
@Composable
fun WatchHubWidgetTitleViewImagePreview() {
    SportsPreview {
        WatchHubWidgetTitleView(
            viewModel = MockViewModel(
                image = VMDImageDrawableResource(R.drawable.team_accessibility_top_image),
                isHidden = false
            )
        )
    }
}

@Preview
@Composable
fun WatchHubWidgetTitleViewTextPreview() {
    SportsPreview {
        WatchHubWidgetTitleView(
            viewModel = MockViewModel(
                text = "Play the video",
                image = VMDImageDrawableResource(R.drawable.team_accessibility_top_image),
                rightArrow = VMDImageDrawableResource(R.drawable.team_accessibility_top_arrow),
                isHidden = false
            )
        )
    }
}
