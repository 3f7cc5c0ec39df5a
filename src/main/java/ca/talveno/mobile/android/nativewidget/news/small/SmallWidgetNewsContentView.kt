package ca.talveno.mobile.android.nativewidget.news.small

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.action.clickable
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.text.Text
import androidx.glance.Image
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.navigateToDeeplink
import ca.talveno.mobile.android.nativewidget.RemoteImage
import coil.size.Size
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData

/**
 * Decode size passed to RemoteImage: 966 / 542 ≈ 1.78, which matches 16 / 9 ≈ 1.78, so the image
 * fills a 16:9 frame without distortion.
 */
private val imageSize = Size(966, 542) // aspect ratio of 16:9

@Composable
fun SmallWidgetNewsContentView(
    articleData: NWArticleNewsViewData.Content.ArticleDetails,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
) = NWTheme {
    val context = LocalContext.current

    // Children stack in declaration order, so the title draws last and sits above the image and
    // gradient. A tap anywhere outside the chevrons opens the article's deep link.
    Box(
        modifier =
            GlanceModifier
                .fillMaxSize()
                .clickable(navigateToDeeplink(articleData.deepLink)),
        contentAlignment = Alignment.BottomStart,
    ) {
        // With no image or URL, nothing is drawn here and the gradient sits over the theme
        // background alone.
        articleData.image?.imageUrl?.let {
            RemoteImage(
                url = it,
                context = context,
                size = imageSize,
                modifier = GlanceModifier.fillMaxSize(),
            )
        }
        // Drawn over the photo so the title stays legible on any image.
        Box(
            GlanceModifier
                .fillMaxSize()
                .background(ImageProvider(R.drawable.black_gradient_from_top_bottom)),
        ) {}

        Box(
            modifier = GlanceModifier.fillMaxSize().padding(8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row {
                // The 36dp box gives the chevron a touch target larger than the icon itself. Its
                // own clickable takes taps here instead of the deep link.
                Box(
                    modifier =
                        GlanceModifier.size(36.dp).clickable {
                            onPreviousClick()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        ImageProvider(R.drawable.ic_narrow_left_chevron),
                        contentDescription = articleData.previousArticleButtonAccessibilityLabel,
                    )
                }
                Box(
                    modifier =
                        GlanceModifier.size(36.dp).clickable {
                            onNextClick()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        ImageProvider(R.drawable.ic_narrow_chevron),
                        contentDescription = articleData.nextArticleButtonAccessibilityLabel,
                    )
                }
            }
        }

        Box(
            modifier = GlanceModifier.fillMaxSize().padding(12.dp),
            contentAlignment = Alignment.TopEnd,
        ) {}

        // The outer box's BottomStart alignment places the title at the bottom left. maxLines = 3
        // keeps long titles from covering the chevron row.
        Text(
            modifier = GlanceModifier.padding(16.dp),
            text = articleData.title,
            style =
                TextStyle(
                    fontSize = 13.sp,
                    color = NWTheme.colors.quaternaryTextColor,
                    textAlign = TextAlign.Start,
                ),
            maxLines = 3,
        )
    }
}
