package ca.talveno.mobile.android.search

import kotlinx.coroutines.flow.MutableStateFlow
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.accessibility.PilotAccessibilityInfo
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
    // The bundled asset is given as a remote image so the preview goes through the same
    // PilotRemoteImage path as live results.
    val image = PilotRemoteImage(url = "file:///android_asset/image_search_item_thumbnail.jpg")
    val article = SearchItemContent.Article(
        id = "article",
        thumbnail = image,
        title = "Lorem Ipsum dolor test",
        publishedDate = "2 days ago",
        accessibility = PilotAccessibilityInfo(""),
        tapAction = {},
    )
    val video = SearchItemContent.Video(
        id = "video",
        thumbnail = image,
        title = "Lorem Ipsum dolor test",
        publishedDate = "2 days ago",
        accessibility = PilotAccessibilityInfo(""),
        tapAction = {},
        playButtonImage = PilotLocalImageContent(ZenvaZoImageResources.VIDEO_PLAY_ICON),
        durationString = "1:12"
    )

    val league = SearchItemContent.TeamOrLeague(
        "league",
        "Title",
        "Subtitle",
        MutableStateFlow(image),
        accessibility = PilotAccessibilityInfo("test"),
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

@Composable
fun SearchItemArticleView(
    item: SearchItemContent.Article,
    isLoading: Boolean,
) {
    ContentThumbnail(item.thumbnail, isLoading = isLoading)
    Column {
        // Each text gets its own placeholder modifier, so while loading the title and date show as
        // separate blocks.
        ContentTitle(item, modifier = Modifier.loadingPlaceholder(isLoading))
        ContentPublishedDate(item, modifier = Modifier.loadingPlaceholder(isLoading))
    }
}

@Composable
fun SearchItemTeamOrLeagueView(
    league: SearchItemContent.TeamOrLeague,
    isLoading: Boolean,
) {
    // The thumbnail is collected as state, so the icon recomposes whenever the provider emits a
    // new image.
    val leagueImage by league.thumbnail.collectAsState()

    PilotRemoteImage(
        leagueImage,
        modifier = Modifier
            .size(24.dp)
            .loadingPlaceholder(isLoading)
    )

    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = league.title,
            modifier = Modifier
                .loadingPlaceholder(isLoading),
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        // A null subtitle emits nothing, leaving the title alone beside the icon.
        league.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .loadingPlaceholder(isLoading),
                color = SportsTheme.colors.secondaryTextColor,
                fontSize = 12.sp,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

@Composable
fun SearchContentItemView(item: SearchItemContent, modifier: Modifier = Modifier, isLoading: Boolean = false) {
    // Accessibility is cleared and replaced with the item's own description, so the whole row
    // reads as one element and the inner texts and images are not announced separately.
    Box(
        modifier = modifier
            .clearAndSetAccessibility(item.accessibility)
            .background(SportsTheme.colors.primaryBackgroundColor)
            .clickable(onClick = item.tapAction)
    ) {
        // Each item view emits its thumbnail and text Column directly into the container's Row,
        // which spaces them 16dp apart and centres them vertically.
        SearchItemContainerView(item) {
            // The when has no else branch; adding a new SearchItemContent subtype makes this fail
            // to compile until a view is chosen for it.
            when (item) {
                is SearchItemContent.Article -> SearchItemArticleView(item = item, isLoading = isLoading)
                is SearchItemContent.Video -> SearchItemVideoView(item = item, isLoading = isLoading)
                is SearchItemContent.TeamOrLeague -> SearchItemTeamOrLeagueView(league = item, isLoading = isLoading)
            }
        }
    }
}

@Composable
fun SearchItemVideoView(
    item: SearchItemContent.Video,
    isLoading: Boolean,
) {
    ContentThumbnail(item.thumbnail, item.playButtonImage, item.durationString, isLoading)
    Column {
        ContentTitle(item, modifier = Modifier.loadingPlaceholder(isLoading))
        ContentPublishedDate(item, modifier = Modifier.loadingPlaceholder(isLoading))
    }
}

@Composable
private fun SearchItemContainerView(
    item: SearchItemContent,
    content: @Composable (SearchItemContent) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        content(item)
    }
}

@Composable
private fun ContentPublishedDate(
    content: SearchItemContent,
    modifier: Modifier
) {
    // With no published date the Text is skipped entirely, including its 8dp top padding.
    content.publishedDate?.let { publishedDate ->
        Text(
            text = publishedDate,
            modifier = modifier.padding(top = 8.dp),
            style = SportsTheme.typography.primary.copy(fontSize = 12.sp),
            color = SportsTheme.colors.secondaryTextColor,
            maxLines = 1,
        )
    }
}

@Composable
private fun ContentThumbnail(
    image: PilotRemoteImage,
    playButtonImage: PilotLocalImageContent? = null,
    durationString: String? = null,
    isLoading: Boolean
) {
    // Aligning to BottomStart places the play button and duration badge in the thumbnail's
    // lower-left corner; the Row's start and bottom padding insets them 8dp from the rounded
    // edges.
    Box(contentAlignment = Alignment.BottomStart) {
        PilotRemoteImage(
            image,
            modifier = Modifier
                .width(144.dp)
                .aspectRatio(16 / 9f)
                .clip(RoundedCornerShape(12.dp))
                .loadingPlaceholder(isLoading),
            contentScale = ContentScale.FillHeight
        )

        Row(
            modifier = Modifier
                .padding(start = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only video items pass a play button and duration; for articles both are null and the
            // overlay Row stays empty.
            playButtonImage?.let {
                Image(
                    pilotImageResourcePainter(it.imageResource),
                    contentDescription = null,
                    modifier = Modifier
                        .width(26.dp)
                        .height(26.dp)
                )
            }
            durationString?.let { duration ->
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(4.dp))
                        .background(SportsTheme.colors.quaternaryBackgroundColor.copy(alpha = SportsTheme.VIDEO_INFO_BACKGROUND_ALPHA))
                        .padding(vertical = 2.dp, horizontal = 4.dp),
                ) {
                    Text(
                        text = duration,
                        color = SportsTheme.colors.quaternaryTextColor,
                        maxLines = 1,
                        style = SportsTheme.typography.primary.copy(fontSize = 10.sp)
                    )
                }
            }
        }
    }
}

@Composable
private fun ContentTitle(content: SearchItemContent, modifier: Modifier) {
    Text(
        text = content.title,
        modifier = modifier,
        style = SportsTheme.typography.primaryBold.copy(fontSize = 14.sp),
        color = SportsTheme.colors.primaryTextColor,
        maxLines = 2,
    )
}
