package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.composable.Toolbar
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModel
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModelPreview
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.I18N

/**
 * Every parameter has a default, so the screen can render with no arguments, as the preview below
 * does, using preview model data and the default I18N.
 */
@Composable
fun DebugActivityContent(
    model: DebugViewModel = DebugViewModelPreview(),
    i18N: I18N = DefaultI18N(),
    onClickBack: () -> Unit = {},
) {
    SportsTheme {
        Surface(
            color = SportsTheme.colors.secondaryBackgroundColor,
        ) {
            Box {
                Column {
                    // Wrapped in a lambda so the toolbar gets a fresh function that defers to
                    // whatever onClickBack was passed.
                    Toolbar(i18N, { onClickBack() })
                    // The 100dp bottom padding leaves room under the last item, so
                    // scrolled-to-the-end content is not hidden behind the overlaid save button.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            space = dimensionResource(R.dimen.debug_item_spacing),
                        ),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .verticalScroll(state = rememberScrollState())
                            .fillMaxWidth()
                            .padding(start = 30.dp, top = 30.dp, end = 30.dp, bottom = 100.dp),
                    ) {
                        // Each section is drawn in this fixed order; labels and their values are
                        // separate model fields, so reordering one without its pair separates a
                        // caption from its value.
                        DebugLabel(model = model.environmentsPickerLabel)
                        DebugDropdown(model.environmentsPicker, i18N)
                        DebugTestButtons(viewModel = model.testButtons)
                        DebugOverridableActionButtons(viewModel = model.overridableActionButtons)
                        DebugOverridableProperties(model = model.overridableProperties)
                        DebugLabel(model = model.jwtTokenLabel)
                        DebugCode(model = model.jwtToken)
                        DebugLabel(model = model.subscriptionsLabel)
                        DebugCode(model = model.subscriptions)
                        // The player version value is shown as a label rather than a code block,
                        // unlike the other values.
                        DebugLabel(model = model.playerVersionLabel)
                        DebugLabel(model = model.playerVersion)
                        DebugLabel(model = model.pushTokenLabel)
                        DebugCode(model = model.pushToken)
                        DebugLabel(model = model.smartIdLabel)
                        DebugCode(model = model.smartId)
                        DebugLabel(model = model.networkSubscriptionIdLabel)
                        DebugCode(model = model.networkSubscriptionId)
                        DebugLabel(model = model.appRatingLabel)
                        DebugCode(model = model.appRating)
                        DebugLabel(model = model.userLocationLabel)
                        DebugCode(model = model.userLocation)
                        DebugLabel(model = model.bettingSelectionLabel)
                        DebugCode(model = model.bettingSelection)
                    }
                }
                // Drawn after the scrolling column inside the same Box, so the save button sits on
                // top of the content at the bottom edge rather than taking layout space.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(R.dimen.debug_item_spacing))
                        .align(alignment = Alignment.BottomCenter),
                ) {
                    // The circle shape, half-alpha border and 6dp elevation set this button apart
                    // from the inline debug buttons above.
                    DebugButton(
                        model = model.saveButton,
                        modifier = Modifier
                            .align(alignment = Alignment.Center),
                        shape = CircleShape,
                        borderBrushAlpha = 0.5f,
                        elevation = ButtonDefaults.elevatedButtonElevation(
                            defaultElevation = 6.dp,
                        ),
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // SportsTheme is already applied inside DebugActivityContent; this outer MaterialTheme only
    // wraps it for the preview.
    MaterialTheme {
        DebugActivityContent()
    }
}
