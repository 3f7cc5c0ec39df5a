package ca.talveno.mobile.android.watchhub

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.rememberCoroutineScope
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
                image = VMDImageDescriptor.Local(ZenvaZoImageResources.TEAM_PLACEHOLDER),
                rightArrow = VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT),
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

/**
 * Renders a section title as a button marked as an accessibility heading; the view model supplies
 * text, image and arrow, and its hidden flag removes the whole row.
 */
@Composable
internal fun WatchHubWidgetTitleView(
    viewModel: VMDButtonViewModel<WatchHubWidgetTitleContent>,
    modifier: Modifier = Modifier,
    position: ButtonPosition = ButtonPosition.TOP,
    isLoading: Boolean = false,
    forceBold: Boolean = false
) {
    // Observing as state makes the view recompose when the view model changes, including when it
    // flips hidden, which the early return below depends on.
    val buttonViewModel by viewModel.observeAsState()
    // Nothing is drawn while the title is hidden
    if (buttonViewModel.isHidden) {
        return
    }

    // Bottom padding and horizontal arrangement both come from the position, so a TOP title and
    // other positions differ only through ButtonPosition, not through branches here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = position.titlePadding),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = position.horizontalArrangement
    ) {
        // Min width keeps the tap target from collapsing when content is short; max height caps
        // the button at 24dp so a large font cannot push the row taller than the title slot.
        VMDButton(
            viewModel = viewModel,
            modifier = Modifier
                .widthIn(min = 16.dp)
                .heightIn(max = 24.dp)
                .semantics { heading() },
            shape = RectangleShape,
            colors = primaryTransparentColors(),
            contentPadding = PaddingValues(2.dp)
        ) { content ->
            Row(
                modifier = Modifier.loadingPlaceholder(isLoading),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each part is optional and drawn only when present, so an image-only title shows
                // no empty text and the 8dp spacing only falls between parts that exist.
                content.text?.let { text ->
                    Text(
                        text = text,
                        fontSize = position.titleFontSize,
                        fontWeight = if (forceBold) FontWeight.Bold else null,
                        style = SportsTheme.typography.alternateBold
                    )
                }
                // The image is capped at 14dp tall so it stays inside the 24dp button height
                // alongside the text.
                content.image?.let { vmdImage ->
                    VMDImage(
                        viewModel = vmdImage,
                        modifier = Modifier.heightIn(max = 14.dp),
                        contentDescription = content.imageContentDescription
                    )
                }
                // Fixed 12 by 6dp keeps the arrow the same size whatever the drawable's own
                // dimensions.
                content.rightArrow?.let { arrow ->
                    VMDImage(
                        viewModel = arrow,
                        modifier = Modifier
                            .height(12.dp)
                            .width(6.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun WatchHubWidgetTitleViewImagePreview() {
    SportsPreview {
        WatchHubWidgetTitleView(
            viewModel = MockViewModel(
                image = VMDImageDescriptor.Local(ZenvaZoImageResources.TEAM_PLACEHOLDER),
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
                image = VMDImageDescriptor.Local(ZenvaZoImageResources.TEAM_PLACEHOLDER),
                rightArrow = VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT),
                isHidden = false
            )
        )
    }
}

// A title button for the previews, built from the given content parts.
@Composable
private fun MockViewModel(
    text: String? = null,
    image: VMDImageDescriptor? = null,
    rightArrow: VMDImageDescriptor? = null,
    imageContentDescription: String? = null,
    isHidden: Boolean = false,
): VMDButtonViewModel<WatchHubWidgetTitleContent> {
    val coroutineScope = rememberCoroutineScope()
    return VMDButtonViewModelImpl(
        coroutineScope = coroutineScope,
        content = WatchHubWidgetTitleContent(
            text = text,
            image = image,
            imageContentDescription = imageContentDescription,
            rightArrow = rightArrow,
        ),
    ).apply { this.isHidden = isHidden }
}
