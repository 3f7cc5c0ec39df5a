package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.AnimatedHiddenVisibility
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.primaryFilledColors
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun BettingSlipEmptyContentView(
    emptyContentViewModel: BetSlipPageEmptyContentViewModel,
    modifier: Modifier = Modifier
) {
    // Every child reads state.value, so any change to the view model's properties recomposes the
    // whole column.
    val state = emptyContentViewModel.observeAsState()

    // Width is capped at 480dp so the centred content stays readable on tablets and landscape;
    // narrower screens use the full width passed in by modifier.
    Column(
        modifier = modifier.widthIn(max = 480.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDText(
            viewModel = state.value.heading,
            style = SportsTheme.typography.primaryBold,
            fontSize = 24.sp,
            color = SportsTheme.colors.primaryTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp)
                .padding(horizontal = HorizontalPadding)
        )
        VMDText(
            viewModel = state.value.subheading,
            lineHeight = 16.sp,
            fontSize = 12.sp,
            color = SportsTheme.colors.primaryTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = HorizontalPadding),
        )
        // The emphasis line gets a larger top gap (18dp against 8dp) to set it apart from the
        // subheading above.
        VMDText(
            viewModel = state.value.subheadingEmphasis,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
            fontSize = 12.sp,
            color = SportsTheme.colors.primaryTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp)
                .padding(horizontal = HorizontalPadding),
        )
        // The image alone takes weight(1f), so it absorbs whatever vertical space the texts and
        // button leave; clearing its semantics keeps screen readers from announcing it as
        // decorative content.
        VMDImage(
            viewModel = state.value.image,
            modifier = Modifier
                .padding(vertical = 27.dp)
                .weight(1f)
                .clearAndSetSemantics { },
        )
        VMDText(
            viewModel = state.value.title,
            style = SportsTheme.typography.primaryBold,
            textAlign = TextAlign.Center,
            fontSize = 30.sp,
            color = SportsTheme.colors.primaryTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding)
        )
        SportsVMDFilledButton(
            viewModel = state.value.signInButton,
            colors = primaryFilledColors()
                .copy(containerColor = SportsTheme.colors.fanDuelPrimaryColor),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .heightIn(min = 48.dp)
                .semantics(mergeDescendants = true) {
                    // The visible button text is merged into one node and replaced by this label;
                    // a null label yields an empty description rather than falling back to the
                    // button text.
                    contentDescription = state.value.signInButtonAccessibility.label ?: ""
                    role = Role.Button
                },
        ) { content ->
            Text(text = content.text)
        }

        // The warning is shown or hidden with animation driven by the same betRemovedWarning view
        // model that the warning content reads.
        AnimatedHiddenVisibility(
            state.value.betRemovedWarning,
        ) {
            BetRemovedWarning(
                state.value.betRemovedWarning,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }

        VMDText(
            viewModel = state.value.footnotes,
            fontSize = 7.sp,
            color = SportsTheme.colors.primaryTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp, horizontal = 32.dp)
        )
    }
}

@Preview
@Composable
fun BettingSlipEmptyContentViewPreview() {
    // Renders the screen inside the preview theme with a default-constructed view model.
    SportsPreview(true) {
        BettingSlipEmptyContentView(
            emptyContentViewModel = createBetSlipPageViewModelPreview(),
        )
    }
}

/**
 * Shared by the heading, subheadings and title so their text edges line up; the button uses a
 * narrower 16dp inset.
 */
private val HorizontalPadding = 32.dp
