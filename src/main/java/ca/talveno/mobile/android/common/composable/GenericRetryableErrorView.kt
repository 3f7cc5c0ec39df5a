package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.Gray750
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun GenericRetryableErrorView(modifier: Modifier = Modifier, genericErrorViewModel: GenericErrorViewModel) {
  // Observing the whole view model recomposes this view whenever any of its parts changes, so
  // icon, title, message and button stay in sync.
  val error = genericErrorViewModel.observeAsState()
  // spacedBy with CenterVertically both puts 20dp between children and centres the group
  // vertically within the full-size column.
  Column(
    modifier =
    modifier
      .fillMaxSize()
      .background(color = SportsTheme.colors.secondaryBackgroundColor)
      .padding(
        horizontal = 40.dp
      ),
    verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Icon, title and message are read out as a single accessibility node
    Column(
      modifier = Modifier.semantics(mergeDescendants = true) {},
      verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The tint overrides the icon's own colours so it follows the theme.
      VMDImage(
        viewModel = error.value.errorIcon,
        colorFilter = ColorFilter.tint(color = SportsTheme.colors.tertiaryImageTintColor)
      )
      VMDText(
        viewModel = error.value.errorTitle,
        color = SportsTheme.colors.primaryTextColor,
        fontSize = 30.sp,
        textAlign = TextAlign.Center,
        style = SportsTheme.typography.alternateBold
      )

      // The explicit SansSerif family takes precedence over the font family in the alternateMedium
      // style.
      VMDText(
        viewModel = error.value.errorMessage,
        color = SportsTheme.colors.primaryTextColor,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center,
        style = SportsTheme.typography.alternateMedium,
      )
    }
    // With the retry button hidden, the outer column holds only the text group, which spacedBy
    // then centres alone with no trailing gap.
    HiddenAsGone(error.value.retryButton) {
      // Fixed 142dp by 50dp size keeps the button the same regardless of label length.
      SportsVMDOutlinedButton(
        viewModel = error.value.retryButton,
        modifier = Modifier
          .width(142.dp)
          .height(50.dp),
        colors = primaryFilledColors().copy(
          containerColor = SportsTheme.colors.primaryButtonColor,
          contentColor = Color.Gray750()
        ),
        elevation = ButtonDefaults.elevatedButtonElevation()
      ) { textContent ->
        Text(text = textContent.text)
      }
    }
  }
}

/**
 * The preview body is empty, so it renders only the SportsPreview wrapper.
 */
@PreviewSmallLargeTablet
@Preview(showBackground = true)
@Composable
fun GenericRetryableErrorViewPreview() = SportsPreview {

}
