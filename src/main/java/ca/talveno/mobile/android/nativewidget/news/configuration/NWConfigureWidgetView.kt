package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.composable.Toolbar
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.dralanor.trikot.kword.I18N

/**
 * Lists the widget configuration options: latest news, favourite news and a custom feed.
 */
@Composable
fun ConfigureWidgetView(
  i18N: I18N,
  onBackClick: () -> Unit,
  onClick: () -> Unit,
  onNewsFeedClick: (NWNewsConfigurationLayoutType) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxSize().background(SportsTheme.colors.secondaryBackgroundColor),
  ) {
    Toolbar(
      i18N,
      onBackClick,
    )

    Text(
      stringResource(R.string.news_widget_configuration_title),
      modifier = Modifier.padding(16.dp),
      color = SportsTheme.colors.primaryTextColor,
      fontSize = 14.sp,
      style = SportsTheme.typography.primary,
    )

    // Spacing of 2dp between rows on the secondary background shows as thin divider lines between
    // the rows.
    Column(
      modifier = Modifier.padding(top = 2.dp),
      verticalArrangement = Arrangement.spacedBy(2.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The two feed rows report a layout type to onNewsFeedClick, while the custom row calls
      // onClick with no argument.
      Item(stringResource(R.string.news_widget_configuration_latest_news)) {
        onNewsFeedClick(NWNewsConfigurationLayoutType.NEWS_FEED)
      }

      Item(stringResource(R.string.news_widget_configuration_favourite_news)) {
        onNewsFeedClick(NWNewsConfigurationLayoutType.FAVOURITE_FEED)
      }

      Item(stringResource(R.string.news_widget_configuration_custom_news)) {
        onClick()
      }
    }
  }
}

@Composable
private fun Item(
  title: String,
  onClick: () -> Unit,
) {
  // clickable comes before padding, so the whole 48dp row, padding included, takes taps.
  Row(
    modifier =
      Modifier
        .clickable(onClick = onClick)
        .fillMaxWidth()
        .height(48.dp)
        .background(SportsTheme.colors.primaryBackgroundColor)
        .padding(8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Weight 1f lets the title take the leftover width, keeping the icon at the row's end even for
    // long titles.
    Text(
      title,
      modifier = Modifier.weight(1f),
      color = SportsTheme.colors.primaryTextColor,
      fontSize = 16.sp,
      style = SportsTheme.typography.primary,
    )

    // The icon is decorative with no contentDescription, so accessibility services read only the
    // title.
    Image(
      painterResource(id = R.drawable.ico_more),
      contentDescription = null,
      colorFilter = ColorFilter.tint(color = SportsTheme.colors.secondaryButtonColor),
    )
  }
}
