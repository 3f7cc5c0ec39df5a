package ca.talveno.mobile.android.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.search.SearchItemContent
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.components.ui.pilotImageResourcePainter
import com.dralanor.pilot.components.ui.coil.PilotRemoteImage
import com.dralanor.pilot.components.ui.extensions.clearAndSetAccessibility

@PreviewSmallLarge
@Composable
fun SearchContentItemViewPreview() = SportsPreview {
    // The local asset is wrapped as a remote image so the preview goes through the same
    // PilotRemoteImage path as live results.
    val image = pilotLocalImageContent("image_search_item_thumbnail.jpg")
        .toPilotRemoteImage()
    val article = SearchItemContent.Article(
        thumbnail = image,
        title = "Lorem Ipsum dolor test",
        publishedDate = "2 days ago",
        accessibility = PilotAccessibility(""),
        tapAction = {},
    )
    val video = SearchItemContent.Video(
        thumbnail = image,
        title = "Lorem Ipsum dolor test",
        publishedDate = "2 days ago",
        accessibility = PilotAccessibility(""),
        tapAction = {},
        playButtonImage = pilotLocalImageContent("icon_play.xml"),
        durationString = "1:12"
    )

    val league = SearchItemContent.TeamOrLeague(
        image.toPilotThumbnailImageProvider(),
        "Title",
        "Subtitle",
        accessibility = PilotAccessibility("test"),
        tapAction = {},
    )

    // One of each item type is stacked so all three layouts can be compared in a single preview.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(16.dp),
    ) {
        SearchContentItemView(article)
        SearchContentItemView(video)
        SearchContentItemView(league)
    }
}
